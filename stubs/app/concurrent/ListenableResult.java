// Stand-in for Guava ListenableFuture as CameraX hands it on.
package app.concurrent;

import com.google.common.util.concurrent.ListenableFuture;

public interface ListenableResult extends ListenableFuture<Object> {
}
