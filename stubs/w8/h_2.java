// Stands in for kotlinx.coroutines.channels.BufferedChannel; extends it. n trySend, C tryReceive, h close/cancel.
package w8;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.selects.SelectClause2;

public class h_2 extends BufferedChannel<Object> {
    // trySend and tryReceive carry mangled JVM names that Java source cannot spell.
    private static final Method TRY_SEND;
    private static final Method TRY_RECEIVE;

    static {
        try {
            TRY_SEND = BufferedChannel.class.getMethod("trySend-JP2dKIU", Object.class);
            TRY_RECEIVE = BufferedChannel.class.getMethod("tryReceive-PtdJZtk");
        } catch (NoSuchMethodException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public h_2(int capacity, Function1<Object, Unit> onUndeliveredElement) {
        super(capacity, onUndeliveredElement);
    }

    public final Object n(Object element) {
        return translate(call(TRY_SEND, element));
    }

    public final Object C() {
        return translate(call(TRY_RECEIVE));
    }

    public final boolean h(Throwable cause, boolean cancel) {
        return closeOrCancelImpl(cause, cancel);
    }

    // Java sees the library's covariant override as a clash with SendChannel.getOnSend.
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public SelectClause2 getOnSend() {
        return super.getOnSend();
    }

    private Object call(Method method, Object... args) {
        try {
            return method.invoke(this, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            // Checked exceptions thrown by the invoked library method come out wrapped in
            // IllegalStateException, where a direct call would throw them unchanged.
            throw new IllegalStateException(cause);
        }
    }

    private static Object translate(Object result) {
        // Closed and Failed results come back as this stub's m_2 and n_2, not as the library's
        // ChannelResult objects.
        if (result instanceof ChannelResult.Closed) {
            return new m_2(((ChannelResult.Closed) result).cause);
        }
        if (result instanceof ChannelResult.Failed) {
            return new n_2();
        }
        return result;
    }
}
