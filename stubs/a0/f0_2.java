// Stand-in for camera-pipe Job.asListenableFuture completion handler (kind 4: completes the completer as the job ended).
package a0;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class f0_2 implements Function1<Object, Object> {
    public final int a;
    public final n1.i_2 b;

    public f0_2(int kind, n1.i_2 completer) {
        this.a = kind;
        this.b = completer;
    }

    @Override
    public Object invoke(Object cause) {
        switch (a) {
            case 4:
                if (cause == null) {
                    b.a(null);
                } else if (cause instanceof CancellationException) {
                    b.b();
                } else {
                    b.c((Throwable) cause);
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + a);
        }
    }
}
