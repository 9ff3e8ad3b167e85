// Stands in for kotlinx.coroutines.channels.SendChannel; c is send, continuation first.
package w8;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.SendChannel;

public interface u_2 extends SendChannel<Object> {
    default Object c(Continuation<? super kotlin.Unit> continuation, Object element) {
        return send(element, continuation);
    }
}
