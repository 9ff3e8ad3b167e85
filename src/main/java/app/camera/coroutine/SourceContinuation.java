package app.camera.coroutine;

public final class SourceContinuation extends e8.c_2 {
    public Object result;
    public int label;
    public final SourceHolder this$0;

    public SourceContinuation(SourceHolder holder, c8.d continuation) {
        super(continuation);
        this.this$0 = holder;
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.run(null, this);
    }
}
