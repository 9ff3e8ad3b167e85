// Stands in for kotlinx.coroutines.ExecutorCoroutineDispatcherImpl (internal); hands on to ExecutorsKt.from(executor).
package u8;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public final class u0_2 extends ExecutorCoroutineDispatcher {
    private final Executor executor;
    private final CoroutineDispatcher real;

    public u0_2(Executor executor) {
        this.executor = executor;
        this.real = ExecutorsKt.from(executor);
    }

    @Override
    public Executor getExecutor() {
        return executor;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        real.dispatch(context, block);
    }

    @Override
    public void close() {
        if (real instanceof Closeable) {
            try {
                ((Closeable) real).close();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public String toString() {
        return executor.toString();
    }
}
