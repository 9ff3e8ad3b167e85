// Stand-in name for kotlin.coroutines.Continuation as a suspend call's continuation.
package continuations;

public interface ContinuationImpl extends kotlin.coroutines.Continuation<Object> {}
