// Stands in for Jetpack DataStore's DataStoreImpl steps that suspend (handleUpdate, a locked step); only their resumption is called.
package app.camera.pipeline2;

public class StoreCore {

    /**
     * Resumed with the outcome of the update's transform and write: the new value, or the
     * failure, goes to the update's waiter in L$2.
     */
    public static Object handleUpdate(StoreCore store, Object update, UpdateContinuation continuation) {
        if ((continuation.label & Integer.MIN_VALUE) == 0) {
            z0.g_2.c("call to 'resume' before 'invoke' with coroutine");
        }
        continuation.label -= Integer.MIN_VALUE;
        Object outcome = continuation.result;
        if (outcome instanceof kotlin.Result.Failure) {
            continuation.L$2.e0(((kotlin.Result.Failure) outcome).exception);
        } else {
            continuation.L$2.R(outcome);
        }
        return x7.k_2.a;
    }

    /** Resumed once the locked step's work is done: the lock held in job is released. */
    public static Object runLocked(StoreCore store, RefContinuation continuation) {
        if ((continuation.label & Integer.MIN_VALUE) == 0) {
            z0.g_2.c("call to 'resume' before 'invoke' with coroutine");
        }
        continuation.label -= Integer.MIN_VALUE;
        try {
            t.v_2.A(continuation.savedV);
            return continuation.savedV;
        } finally {
            continuation.job.e(null);
        }
    }
}
