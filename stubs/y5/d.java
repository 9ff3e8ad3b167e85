// Stand-in for Guava ListenableFuture under its obfuscated name; a is addListener.
package y5;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

public interface d extends ListenableFuture<Object> {
    default void a(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }
}
