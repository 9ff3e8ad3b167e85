// Stand-in for CameraX's cancellable recorder timeout (a scheduled future and a cancelled flag).
package app.camera.pipeline;

import java.util.concurrent.Future;

public class TimeoutTask {
    public boolean cancelled;
    public Future future;
}
