// Stand-in for the CameraX config a keyed instance is made with (compared with equals).
package config;

public interface ConfigKey {
}
