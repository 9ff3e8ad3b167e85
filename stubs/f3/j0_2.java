// Stand-in for media3 AudioSink listener.
package f3;

public class j0_2 {

    public int a;
    public Object b;
}
