// Stand-in for camera-pipe camera session setup (q threads, r config, s state, t_3 camera info, u status); also CameraX AudioSettings.Builder (q source, r capture rate, s encode rate, t_3 channels, u format; b builds).
package d1;

public class j_2 {
    public Object q;
    public Object r;
    public Object s;
    public Object t_3;
    public Object u;

    /** AudioSettings.Builder.build: the settings from the builder's values. */
    public Object b() {
        return java.util.Arrays.asList(q, r, s, t_3, u);
    }
}
