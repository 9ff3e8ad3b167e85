// Stand-in for CameraX observable notification lambda (kind, observer, value).
package app.camera.pipeline;

public class ForwardingTask implements Runnable {
    public final int kind;
    public final Object observer;
    public final Object value;

    public ForwardingTask(int kind, Object observer, Object value) {
        this.kind = kind;
        this.observer = observer;
        this.value = value;
    }

    @Override
    public void run() {
    }
}
