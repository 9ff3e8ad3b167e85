// Stand-in for the camera plugin's Pigeon VideoCapture API: its registrar holds the shared codec.
package util;

import app.util.MainThreadRegistrar;

public class VideoCaptureApi {
    public final MainThreadRegistrar registrar;

    public VideoCaptureApi(MainThreadRegistrar registrar) {
        this.registrar = registrar;
    }
}
