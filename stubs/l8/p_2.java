// Stands in for kotlin.jvm.functions.Function2; g is invoke.
package l8;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface p_2 extends Function2<Object, Object, Object> {
    Object g(Object first, Object second);

    /** A suspend lambda called by the real library gets its continuation under the c8.d name. */
    @Override
    default Object invoke(Object first, Object second) {
        return g(first, second instanceof Continuation ? c8.d.of((Continuation<?>) second) : second);
    }
}
