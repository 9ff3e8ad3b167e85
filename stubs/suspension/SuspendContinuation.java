// Stand-in name for kotlin.coroutines.Continuation as a flow collect's continuation.
package suspension;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface SuspendContinuation extends Continuation<Object> {

    /** A continuation made by the real library, seen under this name; resumes go to it. */
    final class Of implements SuspendContinuation {
        private final Continuation<Object> real;

        @SuppressWarnings("unchecked")
        public Of(Continuation<?> real) {
            this.real = (Continuation<Object>) real;
        }

        @Override
        public CoroutineContext getContext() {
            return real.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            real.resumeWith(result);
        }
    }
}
