/*
 * Session state that carries a failure cause at version Integer.MAX_VALUE; a null cause throws
 * NullPointerException through getClass.
 */
package app.camera.coroutine;

public final class FailureState extends SessionState {
    public final Throwable cause;

    public FailureState(Throwable cause) {
        super(Integer.MAX_VALUE);
        cause.getClass();
        this.cause = cause;
    }
}
