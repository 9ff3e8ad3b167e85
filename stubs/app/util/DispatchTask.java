// Stand-in for the camera_android_camerax observer lambda: kind 1 hands a value of an observer to its owner.
package app.util;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ChangeForwarder forwarder = (ChangeForwarder) first;
                forwarder.owner.onChanged(forwarder, second);
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
