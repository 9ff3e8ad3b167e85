// Stand-in for CameraX's FileOutputOptions.
package recording;

/**
 * Anyone can construct this stub directly, while CameraX builds FileOutputOptions only through its
 * Builder.
 */
public class FileOutputSettings {
    public final Config config;

    public FileOutputSettings(Config config) {
        this.config = config;
    }

    public static class Config {
        public final java.io.File file;

        public Config(java.io.File file) {
            this.file = file;
        }
    }
}
