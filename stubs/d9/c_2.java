// Stands in for kotlinx.coroutines.sync.MutexImpl; extends it, c is lock(null).
package d9;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.MutexImpl;

public final class c_2 extends MutexImpl {
    public c_2(boolean locked) {
        super(locked);
    }

    public Object c(Continuation<? super kotlin.Unit> continuation) {
        return lock(null, continuation);
    }
}
