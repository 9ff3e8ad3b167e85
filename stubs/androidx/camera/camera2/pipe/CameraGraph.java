// Stand-in for camera-pipe's CameraGraph and its Config.
package androidx.camera.camera2.pipe;

import java.util.Collection;

public interface CameraGraph {
    /** The camera id, the session mode and the default request listeners. */
    final class Config {
        public final String camera;
        public final int sessionMode;
        public final Collection<Object> defaultListeners;

        public Config(String camera, int sessionMode, Collection<Object> defaultListeners) {
            this.camera = camera;
            this.sessionMode = sessionMode;
            this.defaultListeners = defaultListeners;
        }
    }
}
