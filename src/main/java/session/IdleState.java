package session;

import app.camera.coroutine.SessionState;

/**
 * Nothing has been read into the cache yet.
 */
public final class IdleState extends SessionState {
    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
        super(-1);
    }
}
