// Stand-in for CameraX's ImmediateFuture: a future complete from the start, with its successful and failed forms.
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.AbstractResolvableFuture;

public abstract class ImmediateFuture extends AbstractResolvableFuture {
    public static final class ImmediateSuccessfulFuture extends ImmediateFuture {
        public static final ImmediateSuccessfulFuture NULL_FUTURE = new ImmediateSuccessfulFuture(null);

        public ImmediateSuccessfulFuture(Object value) {
            set(value);
        }
    }

    public static class ImmediateFailedFuture extends ImmediateFuture {
        public ImmediateFailedFuture(Throwable cause) {
            setException(cause);
        }
    }
}
