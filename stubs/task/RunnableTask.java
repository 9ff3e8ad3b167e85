// Stand-in for a CameraX task run when its future succeeds.
package task;

public interface RunnableTask {
    void run();
}
