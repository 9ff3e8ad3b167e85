// Stand-in for CameraX lambdas: kind 7 completes the shutdown once the repository is deinitialised.
package a1;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class c0_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public c0_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public void run() {
        switch (a) {
            case 7:
                ((CallbackToFutureAdapter.Completer) c).set(null);
                return;
            default:
                throw new IllegalStateException("kind " + a);
        }
    }
}
