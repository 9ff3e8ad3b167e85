// Stand-in for CameraX's TakePictureManager (s: its listener holder, r: the request issuer).
package i0;

public class t_2 {
    public final d1.j_2 s = new d1.j_2();
    public final Issuer r = new Issuer();

    /** Issues the next queued capture request. */
    public static class Issuer {
        public int issued;

        public void w() {
            issued++;
        }
    }
}
