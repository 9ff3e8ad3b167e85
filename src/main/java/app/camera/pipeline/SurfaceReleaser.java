package app.camera.pipeline;

import d0.i2_2;

/**
 * Handler that does nothing but call c() on each surface request it receives.
 */
public final class SurfaceReleaser implements SurfaceRequestHandler {

    @Override
    public final void release(i2_2 surfaceRequest) {
        surfaceRequest.c();
    }
}
