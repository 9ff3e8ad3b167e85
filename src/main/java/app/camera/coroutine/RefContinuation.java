package app.camera.coroutine;

public final class RefContinuation extends e8.c_2 {
    public d9.c_2 job;
    public StoreCore owner;
    public Object savedV;
    public int label;
    public final StoreCore this$0;

    public RefContinuation(StoreCore store, e8.c_2 continuation) {
        super(continuation);
        this.this$0 = store;
    }

    @Override
    public final Object m(Object result) {
        this.savedV = result;
        // The sign bit marks this as a resumed step; runLocked takes all its state from this
        // object.
        this.label |= Integer.MIN_VALUE;
        return StoreCore.runLocked(this.this$0, this);
    }
}
