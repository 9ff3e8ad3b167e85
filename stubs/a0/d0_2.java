// Stand-in for camera-pipe GraphListeners (a request listener itself).
package a0;

import androidx.camera.camera2.pipe.Request;

public class d0_2 implements Request.Listener {
}
