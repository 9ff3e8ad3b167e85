package app.camera.coroutine;

public final class ChainContinuation extends e8.c_2 {
    public ChainOwner L$0;
    public Object L$1;
    public Object L$2;
    public FileStore L$3;
    public Object result;
    public int label;
    public final ChainOwner this$0;

    public ChainContinuation(ChainOwner owner, e8.c_2 continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        // The sign bit is set on top of the stored step; null goes in as the first argument, so
        // process must take its state from these fields.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
