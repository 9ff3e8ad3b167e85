// Stand-in for camera-pipe Camera2CameraMetadata (c reads a characteristic).
package x;

import android.hardware.camera2.CameraCharacteristics;
import androidx.camera.camera2.pipe.CameraMetadata;

public class q0_2 extends CameraMetadata {
    public final CameraCharacteristics characteristics;

    public q0_2(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public Object c(CameraCharacteristics.Key key) {
        return characteristics.get(key);
    }
}
