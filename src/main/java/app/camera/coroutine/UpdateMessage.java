package app.camera.coroutine;

public final class UpdateMessage {
    public final e8.h_2 transform;
    public final u8.q_2 updater;
    public final c8.h_2 context;
    public final SessionState state;

    public UpdateMessage(l8.p_2 transform, u8.q_2 updater, SessionState state, c8.h_2 context) {
        // context must be non-null, and transform must be an e8.h_2, or the cast throws
        // ClassCastException.
        context.getClass();
        this.transform = (e8.h_2) transform;
        this.updater = updater;
        this.state = state;
        this.context = context;
    }
}
