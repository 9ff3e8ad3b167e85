// Stand-in for CameraX's AsyncFunction (apply returns a future).
package androidx.camera.core.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncFunction {
    ListenableFuture<Object> apply(Object input);
}
