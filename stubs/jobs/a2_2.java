// Stand-in for the camera-pipe camera opener holder; a_3 is the opener.
package jobs;

public class a2_2 {
    public final Object a_3;

    public a2_2(Object opener) {
        this.a_3 = opener;
    }
}
