// Stand-in for a CameraX per-key instance (one instance per key, with the config it was made with).
package capture;

import config.ConfigKey;

import java.util.HashMap;

public final class KeyedInstance {
    public static final HashMap<Object, Object> INSTANCES = new HashMap<>();

    public final String key;
    public final ConfigKey config;

    public KeyedInstance(String key, ConfigKey config) {
        this.key = key;
        this.config = config;
    }
}
