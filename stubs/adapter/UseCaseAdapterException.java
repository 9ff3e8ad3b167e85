// Stand-in for CameraX's CameraUseCaseAdapter.CameraException.
package adapter;

public final class UseCaseAdapterException extends Exception {
    /**
     * Takes only an IllegalArgumentException cause; the CameraX class also accepts any Throwable.
     */
    public UseCaseAdapterException(IllegalArgumentException cause) {
        super(cause);
    }
}
