// Stands in for kotlinx.coroutines builder functions (CoroutineScopeKt, BuildersKt) under an obfuscated holder.
package u8;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;

public final class a0_2 {
    private a0_2() {
    }

    /** CoroutineScope(context) */
    public static z8.c_2 b(CoroutineContext context) {
        return new z8.c_2(CoroutineScopeKt.CoroutineScope(context).getCoroutineContext());
    }
}
