// Stand-in for media3 frame queue (lock, pending frame, pending close).
package core;

public class FrameQueue {
    public final Object lock = new Object();
    public Object pendingClose;
    public QueuedFrame pendingFrame;
    public QueuedFrame delivered;

    public void deliver(QueuedFrame frame) {
        delivered = frame;
    }
}
