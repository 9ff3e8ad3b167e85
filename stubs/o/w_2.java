// The name CameraWorker uses for app.camerax.CompletionCallback (a final class): a hands the call on to it.
package o;

public final class w_2 implements l8.l_2 {
    private final app.camerax.CompletionCallback callback;

    public w_2(int kind, Object first, Object second) {
        this.callback = new app.camerax.CompletionCallback(kind, first, second);
    }

    @Override
    public Object a(Object value) {
        return callback.a(value);
    }
}
