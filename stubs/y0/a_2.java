// Stand-in for CameraDeviceSetupCompat over the setups of one camera.
package y0;

import java.util.List;

public class a_2 {
    public final List<?> setups;

    public a_2(List<?> setups) {
        this.setups = setups;
    }
}
