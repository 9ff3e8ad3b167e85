// Stand-in for camera-pipe-integration metadata helpers: k the AF modes, l the AWB modes a camera lists, n the AE mode it supports closest to the one asked for; b awaits a ListenableFuture (kotlinx-coroutines-guava).
package a;

import android.hardware.camera2.CameraCharacteristics;

import java.util.ArrayList;
import java.util.List;
import androidx.camera.camera2.pipe.CameraMetadata;

public final class a_2 {
    private a_2() {
    }

    private static List<Integer> modes(CameraMetadata metadata, Object key) {
        List<Integer> modes = new ArrayList<>();
        int[] listed = (int[]) metadata.get(key);
        if (listed != null) {
            for (int mode : listed) {
                modes.add(mode);
            }
        }
        return modes;
    }

    public static List<Integer> k(CameraMetadata metadata) {
        return modes(metadata, CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
    }

    public static List<Integer> l(CameraMetadata metadata) {
        return modes(metadata, CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES);
    }

    public static Object n(CameraMetadata metadata, int aeMode) {
        List<Integer> available = modes(metadata, CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
        if (available.contains(aeMode)) {
            return aeMode;
        }
        return available.contains(1) ? 1 : 0;
    }

    @SuppressWarnings("unchecked")
    public static Object b(Object future, kotlin.coroutines.Continuation<Object> continuation) {
        return kotlinx.coroutines.guava.ListenableFutureKt.await((com.google.common.util.concurrent.ListenableFuture<Object>) future, continuation);
    }
}
