// Stands in for kotlin.coroutines.Continuation under its obfuscated name.
package c8;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface d extends Continuation<Object> {

    /** A continuation made by the real library, seen under this name (and as a flow collect's); resumes go to it. */
    final class Of implements d, suspension.SuspendContinuation {
        public final Continuation<Object> real;

        public Of(Continuation<Object> real) {
            this.real = real;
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

    @SuppressWarnings("unchecked")
    static d of(Continuation<?> continuation) {
        if (continuation == null || continuation instanceof d) {
            return (d) continuation;
        }
        return new Of((Continuation<Object>) continuation);
    }
}
