// Stand-in name for kotlin.coroutines.Continuation as a flow collect's continuation.
package suspension;

public interface SuspendContinuation extends kotlin.coroutines.Continuation<Object> {}
