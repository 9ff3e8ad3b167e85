// Stands in for Jetpack DataStore's SimpleActor onComplete: told the cause when the store's scope ends.
package app.camera.coroutine;

public interface CompletionCallback {
    void onCompletion(Throwable cause);
}
