// Stand-in for media3 Format.
package config;

public class MediaConfig {
}
