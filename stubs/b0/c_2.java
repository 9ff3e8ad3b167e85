// Stand-in for camera-pipe frame capture queue
package b0;

import kotlinx.coroutines.CoroutineScope;

public class c_2 {
    public final b0.v_2 frameBuffers;
    public final a0.y_2 processor;
    public final CoroutineScope scope;

    public c_2(b0.v_2 frameBuffers, a0.y_2 processor, CoroutineScope scope) {
        this.frameBuffers = frameBuffers;
        this.processor = processor;
        this.scope = scope;
    }
}
