// Stands in for CameraX VideoCapture.Builder: a mutable config for a VideoCapture with the given video output.
package app.camera.pipeline;

import j0.p1_2;

public class CaptureConfigBuilder {
    public final p1_2 mutableConfig = new p1_2();
    public final SurfaceRequestHandler videoOutput;

    public CaptureConfigBuilder(SurfaceRequestHandler videoOutput) {
        this.videoOutput = videoOutput;
    }
}
