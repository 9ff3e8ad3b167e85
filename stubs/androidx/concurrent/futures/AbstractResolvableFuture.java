// Stand-in for androidx.concurrent's AbstractResolvableFuture: a future completed from outside (Guava's AbstractFuture).
package androidx.concurrent.futures;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

public class AbstractResolvableFuture extends AbstractFuture<Object> implements ListenableFuture<Object> {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable error) {
        return super.setException(error);
    }
}
