// Stand-in for media3 DefaultAudioSink's shared AudioTrack release executor.
package app.audio.sink;

import java.util.concurrent.ExecutorService;

public final class ReleaseExecutorHolder {
    public static final Object LOCK = new Object();
    public static int pendingCount;
    public static ExecutorService executor;

    private ReleaseExecutorHolder() {
    }
}
