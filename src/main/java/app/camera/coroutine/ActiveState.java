package app.camera.coroutine;

/**
 * The cache holds a value read or written at this version.
 */
public final class ActiveState extends SessionState {
    public final Object value;

    public ActiveState(Object value, int version) {
        super(version);
        this.value = value;
    }
}
