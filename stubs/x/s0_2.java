// Stand-in for camera-pipe Camera2 camera opener
package x;

import kotlinx.coroutines.Job;
import javax.inject.Provider;

public class s0_2 {
    public final Provider cameraProvider;
    public final z.l_2 threads;
    public final String cameraId;
    public final Job parentJob;

    public s0_2(Provider cameraProvider, z.l_2 threads, String cameraId, Job parentJob) {
        this.cameraProvider = cameraProvider;
        this.threads = threads;
        this.cameraId = cameraId;
        this.parentJob = parentJob;
    }
}
