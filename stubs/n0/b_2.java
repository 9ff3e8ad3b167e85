// Stand-in for CameraX direct executor.
package n0;

import java.util.concurrent.Executor;

public final class b_2 implements Executor {
    public static final b_2 a = new b_2();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
