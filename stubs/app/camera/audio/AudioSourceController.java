// Stand-in for CameraX AudioSource (state and the registered callback).
package app.camera.audio;

import java.util.concurrent.Executor;

public class AudioSourceController {
    public int state = 1;
    public Executor callbackExecutor;
    public Object callback;
}
