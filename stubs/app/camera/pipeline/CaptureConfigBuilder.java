// Stands in for CameraX VideoCapture.Builder: a mutable config that starts with the given video output.
package app.camera.pipeline;

import j0.g_2;
import j0.p1_2;

public class CaptureConfigBuilder {
    public static final g_2 VIDEO_OUTPUT = new g_2("videoOutput");
    public final p1_2 mutableConfig = new p1_2();

    public CaptureConfigBuilder(SurfaceRequestHandler videoOutput) {
        mutableConfig.A(VIDEO_OUTPUT, videoOutput);
    }
}
