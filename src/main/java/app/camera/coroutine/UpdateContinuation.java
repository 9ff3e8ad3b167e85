package app.camera.coroutine;

public final class UpdateContinuation extends e8.c_2 {
    public Object L$0;
    public StoreCore L$1;
    public u8.q_2 L$2;
    public Object result;
    public int label;
    public final StoreCore owner;

    public UpdateContinuation(StoreCore owner, e8.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The sign bit is set, and null is passed for the update, so handleUpdate must read it
        // back from L$0 to L$2.
        return StoreCore.handleUpdate(this.owner, null, this);
    }
}
