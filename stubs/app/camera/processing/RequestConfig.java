// Stand-in for CameraX CaptureConfig of a request.
package app.camera.processing;

public class RequestConfig {
}
