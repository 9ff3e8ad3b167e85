/*
 * Completes a result or cleans up shared state when a callback fires, with `kind` choosing one of
 * seven actions. Kinds 0, 1 and 4 treat the argument as a completion error, where null means
 * success. They pass the outcome on to a completable, a CallbackToFutureAdapter completer or a
 * list of waiters. Kind 3 maps a use case to a config, using values looked up in a map. Kind 5 and
 * the default only remove an entry from shared state, and kinds 4 and 5 do so under the owner's
 * lock.
 */
package app.camerax;

import d0.k2_2;

import j0.w2_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import camerax.h3_2;
import camerax.z1;

import u8.k1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Deferred;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Single-argument callback whose behaviour is selected by {@code kind}. */
public final class CompletionCallback implements Function1<Object, Object> {
    /**
     * Values 0 to 5 each have a branch in invoke, and any other value falls to the default branch.
     */
    public final int kind;
    /**
     * The meaning of first and second depends on kind; each branch casts them to the types it
     * needs.
     */
    public final Object first;
    public final Object second;

    /**
     * Kind is fixed to 1 here, and the completer goes into second and the deferred into first,
     * which is the order case 1 reads them in.
     */
    public CompletionCallback(CallbackToFutureAdapter.Completer completer, Deferred<Object> deferred) {
        this.kind = 1;
        this.second = completer;
        this.first = deferred;
    }

    /**
     * The caller must pass objects whose types match the casts in the branch for this kind, or
     * invoke throws ClassCastException.
     */
    public CompletionCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Deferred<Object> deferred = (Deferred<Object>) this.first;
                u8.q_2 completable = (u8.q_2) this.second;
                Throwable error = (Throwable) obj;
                // These getClass calls act as null checks, so a null field throws before anything
                // is completed.
                deferred.getClass();
                completable.getClass();
                // A CancellationException is passed on as cancellation and any other error as
                // failure. A null error means success with deferred.getCompleted().
                if (error != null) {
                    if (error instanceof CancellationException) {
                        completable.cancel((CancellationException) error);
                    } else {
                        completable.completeExceptionally(error);
                    }
                } else {
                    // getCompleted throws if the deferred has not finished yet, so this path
                    // relies on being called after completion.
                    completable.complete(deferred.getCompleted());
                }
                return Unit.INSTANCE;
            }
            // This is the same three-way mapping as kind 0, but onto a completer, and setCancelled
            // does not keep the CancellationException itself.
            case 1: {
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.second;
                Deferred<Object> deferred = (Deferred<Object>) this.first;
                Throwable error = (Throwable) obj;
                if (error != null) {
                    if (error instanceof CancellationException) {
                        completer.setCancelled();
                    } else {
                        completer.setException(error);
                    }
                } else {
                    completer.set(deferred.getCompleted());
                }
                return Unit.INSTANCE;
            }
            case 2:
                ((p.h_2) this.first).b.e((p.g_2) this.second);
                return Unit.INSTANCE;
            case 3: {
                HashMap map = (HashMap) this.first;
                CameraInfoInternal cameraInfo = (CameraInfoInternal) this.second;
                k2_2 useCase = (k2_2) obj;
                useCase.getClass();
                // The use case is the map key, and its value is a p0.d whose a and b go to
                // useCase.p along with the camera info.
                Object entry = map.get(useCase);
                w2_2 config;
                if (entry != null) {
                    p0.d pair = (p0.d) entry;
                    config = useCase.p(cameraInfo, pair.a, pair.b);
                } else {
                    // When no entry exists, n7.f_2.h is called with the message and the result is
                    // null.
                    n7.f_2.h("Required value was null.");
                    config = null;
                }
                return config;
            }
            case 4: {
                List list = (List) this.first;
                z1 owner = (z1) this.second;
                Throwable error = (Throwable) obj;
                // Every waiter in the list gets the same error, or gets Unit when there is no
                // error.
                if (error != null) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        ((u8.q_2) iterator.next()).completeExceptionally(error);
                    }
                } else {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        ((u8.q_2) iterator.next()).complete(Unit.INSTANCE);
                    }
                }
                // The list is removed from owner.f only after every waiter has been completed, and
                // under owner.d so the removal is serialised with other code holding that lock.
                synchronized (owner.d) {
                    owner.f.removeAll(list);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                h3_2 session = (h3_2) this.first;
                k1_2 job = (k1_2) this.second;
                // The job is removed from session.w while holding session.k.
                synchronized (session.k) {
                    session.w.remove(job);
                }
                return Unit.INSTANCE;
            }
            // Kind 6 and every other value not listed above end up here, and call removeCallbacks
            // on the first object's s field with the second object.
            default:
                ((v8.d) this.first).s.removeCallbacks((o0.f_2) this.second);
                return Unit.INSTANCE;
        }
    }
}
