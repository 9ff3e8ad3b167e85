// Stand-in for media3's RtspLoaderWrapper (a: its loadable holder, b: its loader).
package b3;

public class v_2 {
    public final Holder a = new Holder();
    public final Loader b = new Loader();
    public final x_2 period;
    public final b0_2 track;
    public final int trackId;

    public v_2(x_2 period, b0_2 track, int trackId, Object trackOutputFactory) {
        this.period = period;
        this.track = track;
        this.trackId = trackId;
    }

    /** Holds the loadable. */
    public static class Holder {
        public final f_2 b = new f_2();
    }

    /** Starts loading a loadable. */
    public static class Loader {
        public f_2 started;

        public void f(f_2 loadable, t_2 callback, int retryCount) {
            started = loadable;
        }
    }
}
