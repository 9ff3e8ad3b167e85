// Stand-in for camera-pipe-integration UseCaseManager (k lock, w the running jobs).
package camerax;

import java.util.HashSet;
import java.util.Set;
import javax.inject.Provider;
import androidx.camera.camera2.pipe.integration.impl.CameraProperties;

public class h3_2 {
    public final Object k = new Object();
    public final Set<Object> w = new HashSet<>();

    public final Object[] dependencies;

    public h3_2(w.y_2 cameraPipe, o.e_2 cameraDevices, i7.a_2 sessionListener, o.p0_2 stateAdapter, s1_2 requestControl,
            Set<Object> controls, v.a_2 optionsControl, o.l_2 callbacks, n7.h_2 dispatchers, Provider threadsProvider,
            Provider cameraStateProvider, j0.a1_2 profiles, CameraProperties cameraProperties, d0.c0_2 stateRegistry, t.i_2 sessionHelper,
            android.content.Context context, d1_2 displayInfo) {
        // The arguments are only kept in an array here, whereas UseCaseManager uses them to build
        // and run its use-case cameras.
        this.dependencies = new Object[] {cameraPipe, cameraDevices, sessionListener, stateAdapter, requestControl, controls,
                optionsControl, callbacks, dispatchers, threadsProvider, cameraStateProvider, profiles, cameraProperties,
                stateRegistry, sessionHelper, context, displayInfo};
    }
}
