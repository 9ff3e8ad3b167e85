// Stand-in for camera-pipe frame capture queue
package b0;

public class c_2 {
    public final b0.v_2 frameBuffers;
    public final a0.y_2 processor;
    public final u8.y_2 scope;

    public c_2(b0.v_2 frameBuffers, a0.y_2 processor, u8.y_2 scope) {
        this.frameBuffers = frameBuffers;
        this.processor = processor;
        this.scope = scope;
    }
}
