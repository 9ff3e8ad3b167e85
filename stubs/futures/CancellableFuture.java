// Stands in for the cancellable capture future of a CameraX take-picture request.
package futures;

public interface CancellableFuture {
    boolean cancel(boolean mayInterruptIfRunning);
}
