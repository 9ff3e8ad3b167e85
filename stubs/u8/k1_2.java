// Stands in for kotlinx.coroutines.JobSupport; extends it, L is invokeOnCompletion.
package u8;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.JobSupport;

public class k1_2 extends JobSupport {
    public k1_2(boolean active) {
        super(active);
    }

    @SuppressWarnings("unchecked")
    public final DisposableHandle L(Function1<Object, Object> handler) {
        return invokeOnCompletion((Function1<? super Throwable, Unit>) (Function1<?, ?>) handler);
    }
}
