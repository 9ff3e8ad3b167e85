/*
 * Implements six boolean tests over session and sharing values as one suspend function type,
 * chosen by kind. A call to invoke builds a fresh instance through create, which copies kind and
 * stores the argument in L$0, and then runs invokeSuspend on that copy, so the instance invoke is
 * called on is not changed and can be reused. invokeSuspend never suspends; it checks the resumed
 * result and then returns a Boolean at once.
 */
package app.camera.coroutine;

import jobs.b2_2;
import jobs.q1_2;
import jobs.r1_2;
import jobs.s1_2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.SharingCommand;

/**
 * Kind-switched predicate: kind picks which test invokeSuspend applies to L$0, and each kind expects its own
 * input type (kind 0 a SessionState, 1 to 4 a q1_2, 5 a SharingCommand).
 */
public final class StatePredicate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Input under test; only copies made by create set it, so it stays null on an instance built
     * directly.
     */
    public Object L$0;
    /**
     * Values 0 to 5 select a test; any other value acts like 5 in invoke and is turned into 5 by
     * create.
     */
    public final int kind;

    /**
     * arity goes to SuspendLambda unchanged; create always passes 2, matching Function2.
     */
    public StatePredicate(int arity, Continuation<Object> continuation, int kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (this.kind) {
            case 0:
                // Each cast fails with ClassCastException if value is the wrong type for this
                // kind, before any test runs.
                return ((StatePredicate) create((SessionState) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((StatePredicate) create((q1_2) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((StatePredicate) create((q1_2) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((StatePredicate) create((q1_2) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((StatePredicate) create((q1_2) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StatePredicate) create((SharingCommand) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                StatePredicate predicate = new StatePredicate(2, continuation, 0);
                predicate.L$0 = value;
                return predicate;
            }
            case 1: {
                StatePredicate predicate = new StatePredicate(2, continuation, 1);
                predicate.L$0 = value;
                return predicate;
            }
            case 2: {
                StatePredicate predicate = new StatePredicate(2, continuation, 2);
                predicate.L$0 = value;
                return predicate;
            }
            case 3: {
                StatePredicate predicate = new StatePredicate(2, continuation, 3);
                predicate.L$0 = value;
                return predicate;
            }
            case 4: {
                StatePredicate predicate = new StatePredicate(2, continuation, 4);
                predicate.L$0 = value;
                return predicate;
            }
            default: {
                StatePredicate predicate = new StatePredicate(2, continuation, 5);
                predicate.L$0 = value;
                return predicate;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean matches = false;
        switch (this.kind) {
            case 0:
                // throwOnFailure rethrows when the resumed result is a failure; with the Unit
                // passed by invoke it does nothing.
                ResultKt.throwOnFailure(result);
                // True for any state other than FailureState; an ErrorState, for example, gives
                // true.
                if (!(this.L$0 instanceof FailureState)) {
                    matches = true;
                }
                return Boolean.valueOf(matches);
            case 1:
                ResultKt.throwOnFailure(result);
                q1_2 cameraSession = (q1_2) this.L$0;
                // True when the session is an s1_2 or an r1_2; every other q1_2 gives false.
                if ((cameraSession instanceof s1_2) || (cameraSession instanceof r1_2)) {
                    matches = true;
                }
                return Boolean.valueOf(matches);
            case 2:
                ResultKt.throwOnFailure(result);
                // Narrower than kind 1: only an r1_2 gives true.
                return Boolean.valueOf((q1_2) this.L$0 instanceof r1_2);
            case 3:
                ResultKt.throwOnFailure(result);
                // True unless the session is a b2_2 of any value.
                if (!((q1_2) this.L$0 instanceof b2_2)) {
                    matches = true;
                }
                return Boolean.valueOf(matches);
            // Kind 4 tests against the single value b2_2.a through Intrinsics.areEqual, not against the type
            // as kind 3 does.
            case 4:
                ResultKt.throwOnFailure(result);
                if (!Intrinsics.areEqual((q1_2) this.L$0, b2_2.a)) {
                    matches = true;
                }
                return Boolean.valueOf(matches);
            default:
                ResultKt.throwOnFailure(result);
                // SharingCommand is an enum, so != compares identity; STOP or
                // STOP_AND_RESET_REPLAY_CACHE give true, START gives false.
                if ((SharingCommand) this.L$0 != SharingCommand.START) {
                    matches = true;
                }
                return Boolean.valueOf(matches);
        }
    }
}
