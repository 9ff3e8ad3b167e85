// Stand-in for CameraX AudioSource (state, the registered callback, and what the buffer-filling callback reads); this copy replaces stubs/app/camera/audio/AudioSourceController.java when DispatchAdapter comes in.
package app.camera.audio;

import app.camera.pipeline.DispatchAdapter;
import java.util.concurrent.Executor;

public class AudioSourceController {
    public int state = 1;
    public Executor callbackExecutor;
    public DispatchAdapter callback;
    /** started */
    public boolean i;
    /** the current buffer provider */
    public h1.t_2 l;
    public final d1.p_2 e = new d1.p_2();
    public final d1.o_2 d = new d1.o_2();
    /** the real stream is failing and retried */
    public boolean o_3;
    /** when the stream started failing, the retry interval, the last level update (ns) */
    public long p;
    public long f = 500_000_000L;
    public long u;
    /** muted, and its zero buffer */
    public boolean r;
    public byte[] s;
    /** audio format (2: 16-bit PCM) and the last level */
    public int v = 2;
    public double t_3;
    public int sentBuffers;

    /** sendNextBufferToEncoder */
    public void c() {
        sentBuffers++;
    }
}
