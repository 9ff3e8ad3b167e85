// Stand-in for CameraX ImmediateFuture.ImmediateFailedFuture.
package app.futures.util;

import androidx.concurrent.futures.AbstractResolvableFuture;

public class FailedFuture extends AbstractResolvableFuture implements app.concurrent.ListenableResult {
    public final int kind;

    public FailedFuture(int kind, Throwable error) {
        this.kind = kind;
        setException(error);
    }
}
