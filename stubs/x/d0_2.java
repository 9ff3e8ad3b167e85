// Stand-in for camera-pipe Camera2DeviceManager (c its device cache, d its device closer, e controller factory, f lock, g controllers).
package x;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class d0_2 {
    public final Devices c = new Devices();
    public final Closer d = new Closer();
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

    /** The device closer: a.a.h completes once every device is shut, e.e takes its close requests. */
    public static final class Closer {
        public final Shutdown a = new Shutdown();
        public final Requests e = new Requests();
    }

    public static final class Shutdown {
        public final Signal a = new Signal();
    }

    public static final class Signal {
        public final u8.q_2 h = new u8.q_2();
    }

    public static final class Requests {
        public final w8.h_2 e = new w8.h_2(Integer.MAX_VALUE, null);
    }
}
