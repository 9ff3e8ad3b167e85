// Stand-in for media3 MediaLoadData (type b, track type c, format f).
package c3;

public class g_2 {
    public int b;
    public int c;
    public Object f;
}
