package app.camera.pipeline2;

public final class StateHolder {
    public final e8.h_2 continuation;
    public final u8.q_2 updater;
    public final c8.h_2 context;
    public final SessionState state;

    public StateHolder(l8.p_2 transform, u8.q_2 updater, SessionState state, c8.h_2 context) {
        // context must be non-null, and transform must be an e8.h_2, or the cast throws
        // ClassCastException.
        context.getClass();
        this.continuation = (e8.h_2) transform;
        this.updater = updater;
        this.state = state;
        this.context = context;
    }
}
