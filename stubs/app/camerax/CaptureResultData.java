// Stand-in for CameraX CameraCaptureResult.
package app.camerax;

public class CaptureResultData {
}
