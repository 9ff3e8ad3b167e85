// Stand-in for CameraX's SurfaceRequest.
package androidx.camera.core;

import android.util.Range;
import android.util.Size;
import android.view.Surface;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public class SurfaceRequest {
    public boolean surfaceDeclined;
    public CallbackToFutureAdapter.Completer surfaceRecreationCompleter;
    public Object transformationInfoListener;
    public Surface surface;
    public Object resultListener;
    private final CompletableFuture<Object> surfaceFuture = new CompletableFuture<>();
    private Size resolution;
    private Range<Integer> expectedFrameRate;
    private DynamicRange dynamicRange = DynamicRange.SDR;
    private boolean primary = true;

    /** Declines to provide a surface; true only for the first such answer. */
    public boolean willNotProvideSurface() {
        boolean first = !surfaceDeclined;
        surfaceDeclined = true;
        return first;
    }

    public Size getResolution() {
        return resolution;
    }

    public Range<Integer> getExpectedFrameRate() {
        return expectedFrameRate;
    }

    public DynamicRange getDynamicRange() {
        return dynamicRange;
    }

    public boolean isPrimary() {
        return primary;
    }

    public boolean isServiced() {
        return surfaceFuture.isDone();
    }

    public void setTransformationInfoListener(Executor executor, Object listener) {
        this.transformationInfoListener = listener;
    }

    /**
     * Only stores the surface and listener, unlike CameraX, which completes the surface future and
     * later calls the result listener; here isServiced stays false.
     */
    public void provideSurface(Surface surface, Executor executor, Object resultListener) {
        this.surface = surface;
        this.resultListener = resultListener;
    }
}
