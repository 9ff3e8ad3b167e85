// Stands in for kotlin.coroutines.CoroutineContext under its obfuscated name.
package c8;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public interface h_2 extends CoroutineContext {

    /** plus */
    default h_2 j(CoroutineContext other) {
        return of(plus(other));
    }

    static h_2 of(CoroutineContext context) {
        return context instanceof h_2 ? (h_2) context : new Of(context);
    }

    /** A context made by the real library, seen under this name. */
    class Of implements h_2 {
        public final CoroutineContext real;

        public Of(CoroutineContext real) {
            this.real = real;
        }

        @Override
        public <E extends Element> E get(Key<E> key) {
            return real.get(key);
        }

        @Override
        public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
            return real.fold(initial, operation);
        }

        @Override
        public CoroutineContext plus(CoroutineContext context) {
            return real.plus(context);
        }

        @Override
        public CoroutineContext minusKey(Key<?> key) {
            return real.minusKey(key);
        }

        @Override
        public String toString() {
            return real.toString();
        }
    }
}
