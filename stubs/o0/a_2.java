// Stand-in for CameraX AsyncFunction (apply returns a future).
package o0;

import com.google.common.util.concurrent.ListenableFuture;

public interface a_2 {
    ListenableFuture<Object> apply(Object input);
}
