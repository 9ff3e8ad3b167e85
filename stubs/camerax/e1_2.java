// Stand-in for camera-pipe-integration EvCompControl
package camerax;

public class e1_2 {
    public final p.h_2 compat;

    public e1_2(p.h_2 compat) {
        this.compat = compat;
    }
}
