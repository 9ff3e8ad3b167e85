// Stand-in for camera-pipe Camera2DeviceManager (c its device cache, e controller factory, f lock, g controllers).
package x;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class d0_2 {
    public final Devices c = new Devices();
    public final u6.h_2 e;
    public final Object f = new Object();
    public final Set<Object> g = new LinkedHashSet<>();

    public d0_2(u6.h_2 controllerFactory) {
        this.e = controllerFactory;
    }

    /** The open devices by camera id. */
    public static final class Devices {
        public final Map<String, Object> devices = new HashMap<>();

        public Object d(String cameraId) {
            return devices.get(cameraId);
        }
    }
}
