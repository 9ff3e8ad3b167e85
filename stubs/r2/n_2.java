// Stand-in for media3 EventDispatcher lambda that reports an audio sink error.
package r2;

public class n_2 implements Runnable {
    public final l3.f0_2 dispatcher;
    public final Exception error;
    public final int kind;

    public n_2(l3.f0_2 dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        dispatcher.lastError = error;
    }
}
