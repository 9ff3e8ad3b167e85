// Stand-in for CameraX ListFuture (its completer).
package o0;

public class k_2 {
    public n1.i_2 v;
}
