// Stand-in for a CameraX lambda holding a completer to complete with null.
package app.camera.pipeline;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class CompletionHolder {
    public CallbackToFutureAdapter.Completer completer;
}
