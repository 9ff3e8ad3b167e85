// Stand-in for camera-pipe frame reader
package b0;

public class d {
    public final b0.v_2 frameBuffers;
    public final a0.y_2 processor;
    public final u8.y_2 scope;

    public d(b0.v_2 frameBuffers, a0.y_2 processor, u8.y_2 scope) {
        this.frameBuffers = frameBuffers;
        this.processor = processor;
        this.scope = scope;
    }
}
