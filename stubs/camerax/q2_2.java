// Stand-in for camera-pipe-integration UseCaseCameraRequestControl: c submits 3A parameters; each submission is answered by the camera through its deferred.
package camerax;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class q2_2 {
    public final List<Map<?, ?>> submitted = new ArrayList<>();
    public final List<u8.q_2> pending = new ArrayList<>();

    public u8.d0_2 c(Map<?, ?> parameters, p2_2 type, Object tags) {
        u8.q_2 done = new u8.q_2();
        submitted.add(parameters);
        pending.add(done);
        return done;
    }
}
