// The name CameraWorker uses for app.camerax.CompletionCallback (a final class): a hands the call on to it.
package o;

import kotlin.jvm.functions.Function1;

public final class w_2 implements Function1<Object, Object> {
    private final app.camerax.CompletionCallback callback;

    public w_2(int kind, Object first, Object second) {
        this.callback = new app.camerax.CompletionCallback(kind, first, second);
    }

    @Override
    public Object invoke(Object value) {
        return callback.invoke(value);
    }
}
