// Stand-in for CameraX LiveDataObservable (a: its current value).
package a1;

public class k0 {
    public Object a;
}
