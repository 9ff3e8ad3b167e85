// Stand-in for CameraX SequentialExecutor.
package app.camera.executor;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor extends n0.j_2 {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    /**
     * Runs tasks inline on the caller; CameraX hands them to a delegate executor.
     */
    @Override
    public synchronized void execute(Runnable command) {
        tasks.add(command);
        if (tasks.size() == 1) {
            while (!tasks.isEmpty()) {
                tasks.peek().run();
                tasks.poll();
            }
        }
    }
}
