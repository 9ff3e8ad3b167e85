/*
 * Session state that carries a failure cause with a caller-given version; a null cause throws
 * NullPointerException at construction.
 */
package app.camera.coroutine;

public final class ErrorState extends SessionState {
    public final Throwable cause;

    public ErrorState(int version, Throwable cause) {
        super(version);
        cause.getClass();
        this.cause = cause;
    }
}
