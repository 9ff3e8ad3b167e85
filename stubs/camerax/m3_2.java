// Stand-in for camera-pipe-integration UseCaseThreads (scope, executor, dispatcher).
package camerax;

import java.util.concurrent.Executor;

public class m3_2 {
    public final z8.c_2 a;
    public final Executor b;
    public final u8.u0_2 c;

    public m3_2(z8.c_2 scope, Executor executor, u8.u0_2 dispatcher) {
        this.a = scope;
        this.b = executor;
        this.c = dispatcher;
    }
}
