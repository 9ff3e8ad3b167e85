// Stand-in for a wrapped media3 muxer (a started, b released, d its metadata, muxer its MP4 writer; a() finishes it).
package i;

public class b0_2 {
    public boolean a;
    public boolean b;
    public final Object d = new x4.e_2();
    public Object muxer;

    public void a() {
        b = true;
    }
}
