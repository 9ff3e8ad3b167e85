// Stands in for CameraX VideoOutput (receives the surface requests of a VideoCapture).
package app.camera.pipeline;

import androidx.camera.core.SurfaceRequest;


public interface SurfaceRequestHandler {
    void release(SurfaceRequest surfaceRequest);
}
