// Stand-in for a CameraX lambda holding a completer to complete with null.
package app.camera.pipeline;

public class CompletionHolder {
    public app.futures.FutureCompleter completer;
}
