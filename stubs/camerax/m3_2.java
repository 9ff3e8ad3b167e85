// Stand-in for camera-pipe-integration UseCaseThreads (scope, executor, dispatcher).
package camerax;

import java.util.concurrent.Executor;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public class m3_2 {
    public final CoroutineScope a;
    public final Executor b;
    public final CoroutineDispatcher c;

    public m3_2(CoroutineScope scope, Executor executor, CoroutineDispatcher dispatcher) {
        this.a = scope;
        this.b = executor;
        this.c = dispatcher;
    }
}
