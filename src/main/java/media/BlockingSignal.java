package media;

/** A condition that threads wait on until it is opened once. */
public final class BlockingSignal {
    private boolean opened;

    /** Waits until open() was called; an interrupt is kept for the caller and the wait goes on. */
    public synchronized void block() {
        boolean interrupted = false;
        while (!opened) {
            try {
                wait();
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public synchronized void open() {
        opened = true;
        notifyAll();
    }
}
