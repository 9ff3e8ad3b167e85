// Stand-in for CameraX CaptureRequest wrapper built from a request config.
package camerax;

public class RequestInfo {
    public final Object config;

    public RequestInfo(Object config) {
        this.config = config;
    }

    public static RequestInfo from(app.camera.processing.RequestConfig config) {
        return new RequestInfo(config);
    }
}
