// Stand-in for CameraX ImmediateFuture.ImmediateFailedFuture.
package app.futures.util;

public class FailedFuture extends n1.h_2 implements app.concurrent.ListenableResult {
    public final int kind;

    public FailedFuture(int kind, Throwable error) {
        this.kind = kind;
        setException(error);
    }
}
