// Stand-in for CameraX AudioSource (its executor a).
package d1;

import java.util.concurrent.Executor;

public class d extends app.camera.audio.AudioSourceController {
    public Executor a;
}
