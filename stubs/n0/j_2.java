// Stand-in for CameraX SequentialExecutor.
package n0;

public class j_2 extends app.camera.executor.SerialExecutor {
}
