// Stand-in for camera-pipe frame reader
package b0;

import kotlinx.coroutines.CoroutineScope;

public class d {
    public final b0.v_2 frameBuffers;
    public final a0.y_2 processor;
    public final CoroutineScope scope;

    public d(b0.v_2 frameBuffers, a0.y_2 processor, CoroutineScope scope) {
        this.frameBuffers = frameBuffers;
        this.processor = processor;
        this.scope = scope;
    }
}
