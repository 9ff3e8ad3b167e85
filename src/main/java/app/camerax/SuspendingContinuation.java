package app.camerax;

public final class SuspendingContinuation extends e8.c_2 {
    /**
     * The sign bit is the resumed flag set in m; the other bits are kept.
     */
    public int stateBits;
    public Object result;

    public SuspendingContinuation(c8.d completion) {
        super(completion);
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        // mark the continuation as resumed before re-entering the suspend function
        this.stateBits |= Integer.MIN_VALUE;
        return Suspensions.await(null, 0L, this);
    }
}
