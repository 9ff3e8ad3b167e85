// Stand-in for a merged CameraX runnable; kind 0 runs a task on an executor (the audio-callback kinds 13 and 14 belong to the listed adapter).
package app.camera.pipeline;

import java.util.concurrent.Executor;

public class c0_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public c0_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((Executor) first).execute((Runnable) second);
        }
    }
}
