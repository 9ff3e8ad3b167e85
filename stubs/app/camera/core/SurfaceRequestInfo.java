// Stand-in for CameraX SurfaceRequest as VideoEncoderSession reads it (service state, dynamic range, size, frame rate).
package app.camera.core;

import android.util.Range;
import android.util.Size;

import java.util.concurrent.CompletableFuture;

public class SurfaceRequestInfo extends d0.i2_2 {
    public final ServiceHandle serviceHandle = new ServiceHandle();
    public DynamicRangeSpec dynamicRange;
    public Size resolution;
    public Range<Integer> frameRateRange;

    public static class ServiceHandle {
        public final CompletableFuture<Object> result = new CompletableFuture<>();
    }
}
