// Stand-in for CameraX lambdas: kind 8 a camera released from the repository, kind 12 a LiveData observable fetch.
package i0;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class o_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public o_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public void run() {
        switch (a) {
            case 8: {
                j0.m0_2 repository = (j0.m0_2) b;
                synchronized (repository.a) {
                    repository.c.remove(c);
                    if (repository.c.isEmpty()) {
                        repository.e.set(null);
                        repository.e = null;
                        repository.d = null;
                    }
                }
                return;
            }
            case 12:
                ((CallbackToFutureAdapter.Completer) c).set(((a1.k0) b).a);
                return;
            // Only kinds 8 and 12 have a body here, so any other kind throws.
            default:
                throw new IllegalStateException("kind " + a);
        }
    }
}
