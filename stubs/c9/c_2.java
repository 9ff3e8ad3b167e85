// Stands in for kotlinx.coroutines.selects.SelectImplementation: f registers a clause, c and d select (v reads its state).
package c9;

import java.lang.reflect.Field;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.selects.SelectClause1;
import kotlinx.coroutines.selects.SelectImplementation;

public class c_2 extends SelectImplementation<Object> {
    public static final State v = new State();

    public c_2(CoroutineContext context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    public void f(SelectClause1<Object> clause, Object block) {
        invoke(clause, (Function2<Object, Continuation<Object>, Object>) block);
    }

    // The continuation is typed Object so Kotlin callers can pass it explicitly. The real doSelect
    // itself takes the fast path (complete) when a clause was selected during registration.
    @SuppressWarnings("unchecked")
    public Object c(Object continuation) {
        return doSelect((Continuation<Object>) continuation);
    }

    @SuppressWarnings("unchecked")
    public Object d(Object continuation) {
        return doSelect((Continuation<Object>) continuation);
    }

    public static final class State {
        private final Field state;

        State() {
            try {
                state = SelectImplementation.class.getDeclaredField("state$volatile");
                state.setAccessible(true);
            } catch (NoSuchFieldException e) {
                throw new IllegalStateException(e);
            }
        }

        public Object get(Object select) {
            try {
                return state.get(select);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
