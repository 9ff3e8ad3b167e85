// Stand-in for camera-pipe Job.asListenableFuture completion handler (kind 4: completes the completer as the job ended).
package a0;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class f0_2 implements Function1<Object, Object> {
    public final int a;
    public final CallbackToFutureAdapter.Completer b;

    public f0_2(int kind, CallbackToFutureAdapter.Completer completer) {
        this.a = kind;
        this.b = completer;
    }

    @Override
    public Object invoke(Object cause) {
        switch (a) {
            case 4:
                if (cause == null) {
                    b.set(null);
                } else if (cause instanceof CancellationException) {
                    b.setCancelled();
                } else {
                    b.setException((Throwable) cause);
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + a);
        }
    }
}
