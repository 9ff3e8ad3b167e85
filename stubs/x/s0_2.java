// Stand-in for camera-pipe Camera2 camera opener
package x;

import kotlinx.coroutines.Job;

public class s0_2 {
    public final s6.b_2 cameraProvider;
    public final z.l_2 threads;
    public final String cameraId;
    public final Job parentJob;

    public s0_2(s6.b_2 cameraProvider, z.l_2 threads, String cameraId, Job parentJob) {
        this.cameraProvider = cameraProvider;
        this.threads = threads;
        this.cameraId = cameraId;
        this.parentJob = parentJob;
    }
}
