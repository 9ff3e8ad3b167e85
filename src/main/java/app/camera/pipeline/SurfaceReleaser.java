package app.camera.pipeline;

import androidx.camera.core.SurfaceRequest;

/**
 * Handler that does nothing but call willNotProvideSurface() on each surface request it receives.
 */
public final class SurfaceReleaser implements SurfaceRequestHandler {

    @Override
    public final void release(SurfaceRequest surfaceRequest) {
        surfaceRequest.willNotProvideSurface();
    }
}
