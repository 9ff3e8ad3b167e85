package app.camera.coroutine;

/**
 * A state of the data store's in-memory cache; a higher version is newer.
 */
public abstract class SessionState {
    public final int version;

    public SessionState(int version) {
        this.version = version;
    }
}
