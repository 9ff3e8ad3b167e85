// Stand-in for the camera plugin's Pigeon ImageCapture API: its registrar holds the shared codec.
package util;

import app.util.MainThreadRegistrar;

public class ImageCaptureApi {
    public final MainThreadRegistrar registrar;

    public ImageCaptureApi(MainThreadRegistrar registrar) {
        this.registrar = registrar;
    }
}
