// Stand-in for kotlinx.coroutines.BuildersKt.runBlocking with an empty context.
package coroutines;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

public final class Coroutines {
    private Coroutines() {
    }

    @SuppressWarnings("unchecked")
    public static Object runBlocking(Function2 block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            // Unlike kotlinx runBlocking, interruption becomes IllegalStateException, with the
            // interrupt flag restored.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
