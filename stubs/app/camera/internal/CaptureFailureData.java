// Stand-in for CameraX CameraCaptureFailure.
package app.camera.internal;

public class CaptureFailureData {
}
