// Stand-in for CameraX's SequentialExecutor under its short name; app.camera.executor.SerialExecutor is the one implementation.
package n0;

import java.util.concurrent.Executor;

public abstract class j_2 implements Executor {}
