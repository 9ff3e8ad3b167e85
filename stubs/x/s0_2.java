// Stand-in for camera-pipe Camera2 camera opener
package x;

public class s0_2 {
    public final s6.b_2 cameraProvider;
    public final z.l_2 threads;
    public final String cameraId;
    public final u8.z0_2 parentJob;

    public s0_2(s6.b_2 cameraProvider, z.l_2 threads, String cameraId, u8.z0_2 parentJob) {
        this.cameraProvider = cameraProvider;
        this.threads = threads;
        this.cameraId = cameraId;
        this.parentJob = parentJob;
    }
}
