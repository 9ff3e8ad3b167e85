// Stand-in for CameraX's GL-thread executor.
package executors;

import java.util.concurrent.Executor;

public class MainExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
