// Stand-in for androidx.core's handler executor.
package n0;

import java.util.concurrent.Executor;

public class a_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
