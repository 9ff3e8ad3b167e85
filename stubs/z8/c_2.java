// Stands in for kotlinx.coroutines.internal.ContextScope (internal).
package z8;

import kotlin.coroutines.CoroutineContext;

public final class c_2 implements u8.y_2 {
    private final CoroutineContext context;

    public c_2(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + context + ")";
    }
}
