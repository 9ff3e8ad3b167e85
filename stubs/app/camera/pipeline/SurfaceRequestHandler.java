// Stands in for CameraX VideoOutput (receives the surface requests of a VideoCapture).
package app.camera.pipeline;

import d0.i2_2;

public interface SurfaceRequestHandler {
    void release(i2_2 surfaceRequest);
}
