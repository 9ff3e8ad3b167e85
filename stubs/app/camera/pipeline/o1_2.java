// Stand-in for CameraX's VideoRecordEvent.Status.
package app.camera.pipeline;

public class o1_2 {
    public final p_2 outputOptions;
    public final i_2 stats;

    public o1_2(p_2 outputOptions, i_2 stats) {
        this.outputOptions = outputOptions;
        this.stats = stats;
    }
}
