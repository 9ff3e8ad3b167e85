// Stand-in for CameraX surface-output event consumer lambda (kind, processor, output).
package callbacks;

public class OutputCallback {
    public final int kind;
    public final Object processor;
    public final Object output;

    public OutputCallback(int kind, Object processor, Object output) {
        this.kind = kind;
        this.processor = processor;
        this.output = output;
    }
}
