// Stand-in for CameraX Camera2 capture-callback adapter (completed, failed).
package app.camera.impl;

/**
 * Only records; CameraX's adapter forwards to its capture callback.
 */
public class CaptureCallbackAdapter {
    public Object lastRequest;
    public Object lastOutcome;

    public void deliverResult(Object request, app.camerax.CaptureResultData result) {
        lastRequest = request;
        lastOutcome = result;
    }

    public void deliverFailure(Object request, app.camera.internal.CaptureFailureData failure) {
        lastRequest = request;
        lastOutcome = failure;
    }
}
