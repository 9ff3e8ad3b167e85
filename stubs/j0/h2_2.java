// Stand-in for CameraX SessionConfig: g its repeating capture config.
package j0;

public class h2_2 {
    public final q0_2 g;

    public h2_2(q0_2 repeatingConfig) {
        this.g = repeatingConfig;
    }
}
