// Stands in for kotlinx.coroutines.Deferred; d getCompleted, k join, i onAwait, N isCancelled, s await.
package u8;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.selects.SelectClause1;

public interface d0_2 extends Deferred<Object> {
    default Object d() {
        return getCompleted();
    }

    default Object k(Continuation<? super kotlin.Unit> continuation) {
        return join(continuation);
    }

    default SelectClause1<Object> i() {
        return getOnAwait();
    }

    default boolean N() {
        return isCancelled();
    }

    default Object s(Continuation<? super Object> continuation) {
        return await(continuation);
    }
}
