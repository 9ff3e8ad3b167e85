// Stand-in for camera_android_camerax Pigeon instance manager (a adds an instance created on the Dart side).
package n7;

import java.util.HashMap;
import java.util.Map;

public class PigeonInstanceManager {
    public final Map<Long, Object> instances = new HashMap<>();

    public void a(long identifier, Object instance) {
        if (instances.containsKey(identifier)) {
            throw new IllegalArgumentException("Instance with identifier " + identifier + " already exists.");
        }
        instances.put(identifier, instance);
    }
}
