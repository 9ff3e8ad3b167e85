// Stand-in for CameraX camera-pipe's camera metadata: CameraCharacteristics values by key.
package jobs;

import android.hardware.camera2.CameraCharacteristics;

import java.util.HashMap;
import java.util.Map;

public class CharacteristicsWrapper {
    public final Map<CameraCharacteristics.Key<?>, Object> values = new HashMap<>();

    public Object get(CameraCharacteristics.Key<?> key) {
        return values.get(key);
    }
}
