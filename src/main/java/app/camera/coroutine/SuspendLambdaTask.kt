/*
 * Runs fifteen different suspend bodies from one SuspendLambda subclass. The kind fixed at
 * construction picks the body: kinds 0 through 13 each have their own, and any other kind runs the
 * queue-processing body, which create always tags as 14. A caller builds an instance with one of
 * the constructors, then invoke calls create to make a fresh instance bound to the given
 * completion and starts it with invokeSuspend(Result.success(Unit)). Each body is a state machine
 * over label: before a call that may suspend, it sets label and parks its locals in receiver and
 * argument, and when resumed it reads them back and continues after that call. Kind 12 is the only
 * body that builds another instance of this class, a kind-11 command handler.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

@file:OptIn(ExperimentalCoroutinesApi::class)
package app.camera.coroutine

import android.app.Activity
import android.util.Log
import androidx.camera.core.ImageCaptureException
import session.IdleState
import app.camera.coroutine.StoreCore as i0_2
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import camerax.b2_2
import camerax.f2_2
import jobs.a2_2
import jobs.k3_2
import jobs.m2_2
import jobs.y1_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.isActive
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.Channel

/**
 * Several coroutine bodies in one class: [kind] selects the body that runs and
 * [label] is the point at which it resumes.
 */
class SuspendLambdaTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running body; 0 means not yet started. Each body stores the next value
     * just before a call that may return COROUTINE_SUSPENDED, so the next invokeSuspend jumps past
     * that call. For example, kind 8 uses 1 while awaiting one camera and 2 while awaiting the
     * close-all request.
     */
    var label: Int = 0
    /**
     * Fixed per instance. create passes it on unchanged for kinds 0 through 13 and turns every
     * other value into 14.
     */
    val kind: Int
    /**
     * Value bound when the task is built. create hands the same reference to every copy, so state
     * kept in it, such as kind 3's BooleanRef, is shared by all runs made from one original.
     */
    val captured: Any?
    var receiver: Any? = null
    /**
     * For kinds 0, 1, 2, 3, 7, 11, 13 and 14, create fills this with invoke's first parameter;
     * kinds 4, 5, 9, 10 and 12 instead keep the value given at construction. Several bodies also
     * use it, like receiver, to hold a local across a suspension.
     */
    var argument: Any? = null

    /**
     * Used only for kind 1: the store becomes captured and the block passed to the store update
     * goes into receiver.
     */
    constructor(
        dataStore: i0_2,
        block: Function2<Any?, Any?, Any?>,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        this.kind = 1
        this.captured = dataStore
        this.receiver = block
    }

    /**
     * Only captured is set; receiver and argument stay null until create or the body fills them.
     * Kinds 0, 6, 8 and 14 are made this way.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, kind: Int) : super(
        2,
        completion
    ) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * Sets receiver and captured. create uses it for kinds 2, 3, 7, 11 and 13, and kind 12 uses it
     * for its kind-11 command handler.
     */
    constructor(receiver: Any?, captured: Any?, completion: Continuation<Any?>?, kind: Int) : super(
        2,
        completion
    ) {
        this.kind = kind
        this.receiver = receiver
        this.captured = captured
    }

    /**
     * Sets all three slots at once. create uses it for kinds 9, 10 and 12, so receiver and
     * argument are copied from the original rather than taken from invoke's value.
     */
    constructor(
        receiver: Any?,
        argument: Any?,
        captured: Any?,
        completion: Continuation<Any?>?,
        kind: Int
    ) : super(2, completion) {
        this.kind = kind
        this.receiver = receiver
        this.argument = argument
        this.captured = captured
    }

    /**
     * Same slots as the previous constructor, but with receiver typed as t.a1_2; create uses it
     * for kinds 4 and 5.
     */
    constructor(
        receiver: t.a1_2,
        completion: Continuation<Any?>?,
        argument: Any?,
        captured: Any?,
        kind: Int
    ) : super(2, completion) {
        this.kind = kind
        this.receiver = receiver
        this.argument = argument
        this.captured = captured
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 must be a Continuation. The fresh copy runs from label 0, so this call never touches
        // the original instance's label or slots.
        return (create(p1, p2 as Continuation<*>) as SuspendLambdaTask).invokeSuspend(Result.success(Unit))
    }

    /**
     * value is stored only for kinds that read their input from argument; kinds 4, 5, 6, 8, 9, 10
     * and 12 ignore it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        when (kind) {
            0 -> {
                val coroutine = SuspendLambdaTask(captured, continuation, 0)
                coroutine.argument = value
                return coroutine as Continuation<Unit>
            }

            1 -> {
                val coroutine = SuspendLambdaTask(
                    captured as i0_2,
                    receiver as Function2<Any?, Any?, Any?>,
                    continuation
                )
                coroutine.argument = value
                return coroutine as Continuation<Unit>
            }

            2 -> {
                val coroutine = SuspendLambdaTask(receiver, captured, continuation, 2)
                coroutine.argument = value
                return coroutine as Continuation<Unit>
            }

            3 -> {
                val coroutine = SuspendLambdaTask(receiver, captured, continuation, 3)
                coroutine.argument = value
                return coroutine as Continuation<Unit>
            }

            // Kinds 4 and 5 copy argument from this instance, so the copy works on the value given
            // at construction.
            4 -> return SuspendLambdaTask(receiver as t.a1_2, continuation, argument, captured, 4) as Continuation<Unit>
            5 -> return SuspendLambdaTask(receiver as t.a1_2, continuation, argument, captured, 5) as Continuation<Unit>
            // Kinds 6 and 8 need only captured; receiver and argument start null and are filled by
            // the body itself.
            6 -> return SuspendLambdaTask(captured, continuation, 6) as Continuation<Unit>
            7 -> {
                val coroutine = SuspendLambdaTask(receiver, captured, continuation, 7)
                coroutine.argument = value
                return coroutine as Continuation<Unit>
            }

            8 -> return SuspendLambdaTask(captured, continuation, 8) as Continuation<Unit>
            9 -> return SuspendLambdaTask(receiver, argument, captured, continuation, 9) as Continuation<Unit>
            10 -> return SuspendLambdaTask(receiver, argument, captured, continuation, 10) as Continuation<Unit>
            11 -> {
                val coroutine = SuspendLambdaTask(receiver, captured, continuation, 11)
                coroutine.argument = value
                return coroutine as Continuation<Unit>
            }

            12 -> return SuspendLambdaTask(receiver, argument, captured, continuation, 12) as Continuation<Unit>
            13 -> {
                val coroutine = SuspendLambdaTask(receiver, captured, continuation, 13)
                coroutine.argument = value
                return coroutine as Continuation<Unit>
            }

            else -> {
                // Any kind outside 0 to 13 lands here. A task built with kind 20, for example,
                // produces a copy whose kind is 14 and which runs the same queue body.
                val coroutine = SuspendLambdaTask(captured, continuation, 14)
                coroutine.argument = value
                return coroutine as Continuation<Unit>
            }
        }
    }

    /**
     * Dispatches on kind and resumes the chosen body at label. result carries the outcome of the
     * call that last suspended, and each body calls throwOnFailure on it first, so a failure
     * resurfaces at the suspension point.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            // Loads the session state and emits the active value if there is one. It then collects
            // the store's derived flow into the collector held in argument.
            0 -> {
                val store = captured as i0_2
                val collector: x8.h_2
                val state: SessionState
                // Labels 0 and 1 both end with a loaded state. Label 2 resumes after the active
                // value was emitted, and label 3 resumes after the flow collection, which needs no
                // further work.
                if (label != 0 && label != 1) {
                    if (label != 2) {
                        if (label == 3) {
                            result.throwOnFailure()
                            return Unit
                        }
                        z0.g_2.c("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    state = receiver as ActiveState
                    collector = argument as x8.h_2
                    result.throwOnFailure()
                } else {
                    val loaded: Any?
                    if (label != 0) {
                        collector = argument as x8.h_2
                        result.throwOnFailure()
                        loaded = result.getOrNull()
                    } else {
                        result.throwOnFailure()
                        collector = argument as x8.h_2
                        // Kept in argument so the label-1 resume can read the collector back.
                        argument = collector
                        label = 1
                        // Runs n_2(store, null, 2) in the context of store.s; a non-suspended
                        // result is used at once as the loaded state.
                        loaded = u8.a0_2.B(store.s.coroutineContext, n_2(store, null, 2), this)
                        if (loaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    state = loaded as SessionState
                    // Only an ActiveState emits its data first. An IdleState is reported as a bug, an
                    // ErrorState rethrows its stored error, and a FailureState ends without
                    // emitting. Any other state goes straight to the flow below.
                    if (state is ActiveState) {
                        val data = state.value
                        argument = collector
                        // The state is parked in receiver because the flow chain below still needs
                        // it after the emission resumes at label 2.
                        receiver = state
                        label = 2
                        if (collector.c(data, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        if (state is IdleState) {
                            z0.g_2.c("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            return null
                        }
                        if (state is ErrorState) {
                            throw state.cause
                        }
                        if (state is FailureState) {
                            return Unit
                        }
                    }
                }
                // The chain is built in a fixed order: the state flow in store.x.payload is
                // wrapped with a loader, filtered with StatePredicate, given a CameraWorker
                // holding the state, passed to DispatchHandler(9), and finally joined with q_2 for
                // the store.
                val stateFlow = store.x.payload as StateFlow<Any?>
                val loader = n_2(store, null, 0)
                val loadedFlow = t6.m_2(11, loader, stateFlow)
                val filter = StatePredicate(2, null, 0)
                val filteredFlow = t6.m_2(14, loadedFlow, filter)
                val startAction = CameraWorker(state, null, 0)
                val startedFlow = t6.m_2(filteredFlow, startAction)
                val mappedFlow = app.camera.DispatchHandler(9, startedFlow)
                val completionAction = q_2(store, null)
                val dataFlow = x8.l_2(mappedFlow, completionAction)
                // Nothing after label 3 reads the slots, so they are cleared before the
                // collection.
                argument = null
                receiver = null
                label = 3
                // A collector of type x8.q0_2 does not collect; its stored q is thrown instead.
                if (collector is x8.q0_2) {
                    throw collector.q
                }
                val collected = dataFlow.u(collector, this)
                // Reduces to: return COROUTINE_SUSPENDED only when the collection suspended,
                // otherwise Unit.
                if ((if (collected !== COROUTINE_SUSPENDED) Unit else collected) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }

            // Queues an update message for the store's actor, waits for its acknowledgement and
            // returns the acknowledged value.
            1 -> {
                val store = captured as i0_2
                if (label != 0) {
                    if (label == 1) {
                        result.throwOnFailure()
                        return result.getOrNull()
                    }
                    z0.g_2.c("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                result.throwOnFailure()
                val scope = argument as CoroutineScope
                // ack travels inside the message; the body later waits on it with s.
                val ack = u8.q_2()
                val state = store.x.getLatestValue()
                val message = UpdateMessage(receiver as (Any?, Any?) -> Any?, ack, state, scope.coroutineContext)
                val actor = store.B
                // The outcome of n decides the path. A w8.m_2 rethrows its cause, or a
                // ClosedSendChannelException when the cause is null; a w8.n_2 reaches the
                // failed-check path; anything else counts as accepted.
                val offered = (actor.t_3 as w8.h_2).n(message)
                if (offered is w8.m_2) {
                    val cause = offered.a
                    throw cause ?: ClosedSendChannelException("Channel was closed normally")
                }
                if (offered !is w8.n_2) {
                    // getAndIncrement returns the previous count, so only the offer that moves it
                    // from 0 to 1 launches SuspendTask(actor, 3). Three offers in a row starting
                    // at 0 launch it once and leave the count at 3.
                    if (((actor.u as app.camera.DispatchHandler).payload as AtomicInteger).getAndIncrement() == 0) {
                        u8.a0_2.r(actor.r as CoroutineScope, null, SuspendTask(actor, 3), 3)
                    }
                    label = 1
                    val awaited = ack.s(this)
                    if (awaited === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    // When s does not suspend, its value is returned at once; after a suspension,
                    // the label-1 branch returns the resumed value instead.
                    return awaited
                }
                z0.g_2.c("Check failed.")
                return null
            }

            // Registers a listener for the captured Activity through tracker.r. It then hands the
            // producer and an e2.b_2 built from the same tracker and listener to o.b_2.b, and
            // finishes with Unit once that call completes.
            2 -> {
                val tracker = receiver as j5.b_2
                if (label != 0) {
                    if (label != 1) {
                        z0.g_2.c("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val producer = argument as w8.t_2
                    // The same listener object goes to both the registration and e2.b_2, so both
                    // calls refer to the instance that was registered.
                    val listener = a1.e0_2(2, producer)
                    (tracker.r as k5.a_2).b(captured as Activity, l3.a_2(1), listener)
                    val unregister = e2.b_2(1, tracker, listener)
                    label = 1
                    if (o.b_2.b(producer, unregister, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            // Handles one emitted camera list. The BooleanRef in captured is shared by every copy,
            // so it tells whether the first list has yet to be handled with a fresh query.
            3 -> {
                val firstSet = captured as Ref.BooleanRef
                val source = receiver as o.g0_2
                if (label != 0) {
                    if (label != 1) {
                        z0.g_2.c("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                    firstSet.element = false
                } else {
                    result.throwOnFailure()
                    val cameras = argument as List<*>
                    Log.d("PipePresenceSrc", "Flow emitted new camera set: " + cameras.joinToString())
                    // While source.x is false, the update is only logged and firstSet keeps its
                    // value, so the first list seen after monitoring resumes still triggers the
                    // query.
                    if (!(source.x as AtomicBoolean).get()) {
                        Log.d("PipePresenceSrc", "Ignoring camera update because monitoring is stopped.")
                    } else if (!firstSet.element) {
                        // Lists after the first go straight to source.c with a null second
                        // argument.
                        source.c(cameras, null)
                    } else {
                        Log.i("PipePresenceSrc", "Handling first camera set, triggering fresh query.")
                        val query = source.o()
                        label = 1
                        // Passes the query from source.o() to a.a_2.b. If that fails,
                        // throwOnFailure at the label-1 resume throws before firstSet is cleared,
                        // so the next emission tries the query again.
                        if (a.a_2.b(query, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        firstSet.element = false
                    }
                }
                return Unit
            }

            // Gets t.a1_2.m of the receiver, calls g with the map in argument and the j0.s0_2 in
            // captured, and waits on the resulting u8.q_2 with s.
            4 -> {
                if (label != 0) {
                    if (label == 1) {
                        result.throwOnFailure()
                        return result.getOrNull()
                    }
                    z0.g_2.c("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                result.throwOnFailure()
                val deferred = t.a1_2.m(receiver as t.a1_2).g(argument as Map<*, *>, captured as j0.s0_2)
                label = 1
                // label is set before s, so a suspension resumes in the label-1 branch, which
                // returns the value; an immediate value is returned here directly.
                return (deferred as u8.q_2).s(this)
            }

            // Like kind 4, but calls h with the t.a_2 in argument and the map in captured.
            5 -> {
                if (label != 0) {
                    if (label == 1) {
                        result.throwOnFailure()
                        return result.getOrNull()
                    }
                    z0.g_2.c("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                result.throwOnFailure()
                val deferred = t.a1_2.m(receiver as t.a1_2).h(argument as t.a_2, captured as Map<*, *>)
                label = 1
                return (deferred as u8.q_2).s(this)
            }

            6 -> {
                // Drains every queued capture request of the captured session while holding
                // session.c, which is acquired with c and released with unlock.
                val session: f2_2
                val mutex: d9.c_2
                if (label != 0) {
                    if (label != 1) {
                        z0.g_2.c("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    session = argument as f2_2
                    mutex = receiver as d9.c_2
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    session = captured as f2_2
                    mutex = session.c
                    // Both are parked before c may suspend, because the label-1 resume needs the
                    // lock to release and the session to drain.
                    receiver = mutex
                    argument = session
                    label = 1
                    if (mutex.c(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Every queued request with a deferred gets completeExceptionally with a reset cancellation. Null
                // entries and null deferreds are skipped. The finally releases the lock even if completeExceptionally
                // throws.
                try {
                    // Runs until isEmpty reports no entries; an entry polled as null is skipped
                    // and the loop checks again.
                    while (!session.e.isEmpty()) {
                        val request = session.e.poll() as b2_2?
                        if (request != null) {
                            val deferred = request.d
                            if (deferred != null) {
                                deferred.completeExceptionally(ImageCaptureException(3, "Capture request is cancelled due to a reset", null))
                            }
                        }
                    }
                } finally {
                    mutex.unlock(null)
                }
                return Unit
            }

            7 -> {
                // Sends captured into the channel in receiver and returns the outcome wrapped in
                // w8.o_2 instead of throwing: Unit on success, or w8.m_2 holding the failure.
                var failure: Throwable? = null
                if (label != 0) {
                    if (label != 1) {
                        z0.g_2.c("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A failure delivered on resume is caught the same way as one thrown directly
                    // by c, so both end as w8.m_2.
                    try {
                        result.throwOnFailure()
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    result.throwOnFailure()
                    val channel = receiver as w8.u_2
                    val element = captured
                    try {
                        label = 1
                        if (channel.c(this, element) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // For example, a send that throws an exception e returns w8.o_2(w8.m_2(e)), while
                // a send that completes returns w8.o_2(Unit).
                val outcome: Any = if (failure != null) w8.m_2(failure) else Unit
                return w8.o_2(outcome)
            }

            // Waits for each active camera of the captured backend to close. It then asks the
            // device layer to close all cameras and waits for that request to finish.
            8 -> {
                val cameras: Iterator<*>
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            result.throwOnFailure()
                            return Unit
                        }
                        z0.g_2.c("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val pending = argument as x.m0_2
                    cameras = receiver as Iterator<*>
                    result.throwOnFailure()
                    // Resuming at label 1 checks the Boolean for the camera saved in argument,
                    // then the loop continues with the iterator saved in receiver.
                    if (!(result.getOrNull() as Boolean)) {
                        Log.w("CXCP", "Failed to await closure from $pending!")
                    }
                } else {
                    result.throwOnFailure()
                    val backend = captured as x.d0_2
                    // backend.f is held only while reading backend.g; the iteration below runs
                    // outside the lock, over the set read here.
                    val active: Set<*> = synchronized(backend.f) {
                        backend.g
                    }
                    cameras = active.iterator()
                }
                while (cameras.hasNext()) {
                    val camera = cameras.next() as x.m0_2
                    Log.d("CXCP", "Camera2Backend#shutdownAsync: Awaiting closure from $camera")
                    receiver = cameras
                    argument = camera
                    label = 1
                    // A false result is only logged and the loop moves on, so one camera that
                    // fails to close does not stop the shutdown.
                    val closed = camera.c(this)
                    if (closed === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    if (!(closed as Boolean)) {
                        Log.w("CXCP", "Failed to await closure from $camera!")
                    }
                }
                Log.d("CXCP", "Camera2Backend#shutdownAsync: Closing all cameras (if any)")
                val devices = (captured as x.d0_2).d
                (devices.a.a.h as u8.q_2).complete(Unit)
                // closeAll carries its own completion in a, which the body awaits after sending.
                val closeAll = k3_2()
                val closeDone = closeAll.a
                // If sending the close-all request fails, closeDone.complete(Unit) is called here so the
                // wait below can still finish.
                if ((devices.e.e as w8.h_2).n(closeAll) is w8.n_2) {
                    Log.e("CXCP", "Camera close all request failed!")
                    closeDone.complete(Unit)
                }
                receiver = null
                argument = null
                // The slots are cleared because the label-2 resume only checks the result and
                // returns Unit.
                label = 2
                if (closeDone.s(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }

            // Builds x.f0_2(0, id, captured) from the string in argument and hands it to u on the
            // x8.c_2 stored in the receiver's u field, returning Unit when that completes.
            9 -> {
                if (label != 0) {
                    if (label != 1) {
                        z0.g_2.c("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val events = (receiver as a1.l0_2).u as x8.c_2
                    val event = x.f0_2(0, argument as String, captured as x.h0_2)
                    label = 1
                    if (events.u(event, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            // Opens the camera named by the id in argument through the t6.m_2 in the receiver's
            // a_3. Any Exception is reported to the listener in captured instead of being
            // rethrown.
            10 -> {
                val listener = captured as x.h_2
                val id = argument as String
                // Set by either catch. Only Exception subclasses are caught, so other Throwables
                // still leave the body.
                var error: Exception
                if (label != 0) {
                    if (label != 1) {
                        z0.g_2.c("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        result.throwOnFailure()
                        return null
                    } catch (e: Exception) {
                        error = e
                    }
                } else {
                    result.throwOnFailure()
                    try {
                        val opener = (receiver as a2_2).a_3 as t6.m_2
                        label = 1
                        // Whatever m returns is not checked, so once it returns the body ends with
                        // null.
                        opener.m(id, listener)
                        if (Unit === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return null
                    } catch (e: Exception) {
                        error = e
                    }
                }
                // The error path logs first, then computes an error code with n0.i_2.p. Only a
                // nonzero code makes listener.b receive an x.g_2 built with CAMERA2_EXCEPTION and
                // w.i_2 of that code. Either way, the error is swallowed and null is returned.
                Log.w("CXCP", "Failed to open " + w.p_2.b(id), error)
                val errorCode = n0.i_2.p(error)
                if (errorCode != 0) {
                    listener.b(null, x.g_2(m2_2.CAMERA2_EXCEPTION, w.i_2(errorCode), error, 2))
                }
                n0.i_2.p(error)
                return null
            }

            // Applies one SharingCommand from argument to the shared flow in captured. Ordinal 0
            // (START) collects the upstream in receiver into it, 1 (STOP) does nothing, 2
            // (STOP_AND_RESET_REPLAY_CACHE) calls shared.s under its lock, and any other ordinal
            // calls t.g_2.f and returns null.
            11 -> {
                val shared = captured as x8.e0_2
                if (label != 0) {
                    if (label != 1) {
                        z0.g_2.c("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val ordinal = (argument as SharingCommand).ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                t.g_2.f()
                                return null
                            }
                            // The lock is the shared object itself. With m() = 10, A = 2 and B =
                            // 3, the call is s(12, z, 12, 15).
                            synchronized(shared) {
                                shared.s(
                                    shared.m() + shared.A,
                                    shared.z,
                                    shared.m() + shared.A,
                                    shared.m() + shared.A + shared.B
                                )
                            }
                        }
                    } else {
                        val upstream = receiver as x8.g_2
                        label = 1
                        if (upstream.u(shared, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                return Unit
            }

            // Starts sharing upstream into the shared flow according to the SharingStarted in
            // receiver. Labels 1, 3 and 4 resume after a finished collection and just return Unit.
            12 -> {
                val upstream = argument as x8.g_2
                val shared = captured as x8.e0_2
                if (label != 0) {
                    if (label == 1) {
                        result.throwOnFailure()
                        return Unit
                    }
                    if (label != 2) {
                        if (label != 3 && label != 4) {
                            z0.g_2.c("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        result.throwOnFailure()
                        return Unit
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val started = receiver as SharingStarted
                    // started is matched by identity. SharingStarted.Eagerly collects upstream at once (label
                    // 1). SharingStarted.Lazily first waits through x8.f0_2.i on shared.f() and then collects
                    // (labels 2 and 3). Anything else is driven by commands built from started
                    // (label 4).
                    if (started === SharingStarted.Eagerly) {
                        label = 1
                        if (upstream.u(shared, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    }
                    if (started !== SharingStarted.Lazily) {
                        val subscriptions = shared.f()
                        val commands = x8.k0(started, null)
                        x8.u_2.a
                        val emptyContext = EmptyCoroutineContext
                        val overflow = BufferOverflow.SUSPEND
                        val commandSource = y8.k_2(commands, subscriptions, emptyContext, -2, overflow)
                        val distinct = StatePredicate(2, null, 5)
                        // commandFlow takes the commands built by x8.k0 from started against the
                        // subscription count from shared.f(), passes them through
                        // StatePredicate(2, null, 5), and drops consecutive repeats with
                        // distinctUntilChanged.
                        val commandFlow = t6.m_2(commandSource, distinct).distinctUntilChanged().distinctUntilChanged()
                        // A kind-11 task with upstream in receiver and shared in captured. When it
                        // is started through invoke, create for kind 11 puts the incoming value in
                        // argument, which that body reads as the SharingCommand.
                        val handler = SuspendLambdaTask(upstream, shared, null, 11)
                        label = 4
                        val latest = x8.t_2(handler, null)
                        var collected = y8.k_2(latest, commandFlow, emptyContext, -2, overflow).buffer(0)
                            .u(y8.p_2.q, this)
                        // The two checks reduce to returning COROUTINE_SUSPENDED only when the
                        // collection suspended, otherwise Unit.
                        if (collected !== COROUTINE_SUSPENDED) {
                            collected = Unit
                        }
                        if ((if (collected !== COROUTINE_SUSPENDED) Unit else collected) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    }
                    val subscriptions = shared.f()
                    // Lazily waits on the subscription count with x8.f0_2.i and y1_2(2, null, 1)
                    // before collecting. If that wait returns at once, the body falls through and
                    // collects in the same call.
                    val firstSubscriber = y1_2(2, null, 1)
                    label = 2
                    if (x8.f0_2.i(subscriptions, firstSubscriber, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Reached from the Lazily path, either directly or on the label-2 resume; the
                // upstream is then collected into shared for as long as u runs.
                label = 3
                if (upstream.u(shared, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }

            // Runs the channel flow in captured in a producer coroutine and emits that producer
            // into the collector in receiver through x8.f0_2.h.
            13 -> {
                if (label != 0) {
                    if (label != 1) {
                        z0.g_2.c("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val scope = argument as CoroutineScope
                    val collector = receiver as x8.h_2
                    val channelFlow = captured as y8.e_2
                    val flowContext = channelFlow.q
                    val requestedCapacity = channelFlow.r
                    // A requested capacity of -3 is replaced by -2 and any other value passes
                    // through unchanged, so 64 stays 64.
                    val capacity = if (requestedCapacity == -3) -2 else requestedCapacity
                    val overflow = channelFlow.s
                    // With ATOMIC start, a cancellation that comes before the producer begins does
                    // not stop its block from starting.
                    val start = CoroutineStart.ATOMIC
                    val block = SuspendTask(channelFlow, 17)
                    val channel = Channel<Any?>(capacity, overflow)
                    // The producer context merges the collecting scope's context with the flow's
                    // own context, channelFlow.q.
                    val producerContext = scope.newCoroutineContext(flowContext)
                    val producer = w8.t_2(producerContext, channel)
                    producer.g0(start, producer, block)
                    label = 1
                    // label 1 is set first, so a suspended emission resumes in the branch that
                    // only checks the result.
                    val emitted = x8.f0_2.h(collector, producer, true, this)
                    if ((if (emitted !== COROUTINE_SUSPENDED) Unit else emitted) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            else -> {
                // Processes queue items one job at a time. It waits with a select on the queue's
                // incoming channel and the running job, and after each wake-up starts the next
                // pending item if no job is running.
                val queue = captured as i.c_2
                val pending = queue.f as ArrayDeque<Any?>
                // How processing ended: with an error, by scope cancellation, or on an item whose job was cancelled
                var error: Throwable? = null
                var scopeCancelled = false
                var rejectedItem: Any? = null
                var itemRejected = false
                // The do-while(false) runs once and serves only as a break target, so every exit
                // reaches the logging and i.c_2.a below.
                processing@ do {
                    val scope: CoroutineScope
                    val current: Ref.ObjectRef<Any?>
                    if (label != 0) {
                        if (label != 1) {
                            z0.g_2.c("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // Resuming from the select reads back the ObjectRef and scope parked
                        // before it.
                        current = receiver as Ref.ObjectRef<Any?>
                        scope = argument as CoroutineScope
                        try {
                            result.throwOnFailure()
                        } catch (e: CancellationException) {
                            scopeCancelled = true
                            break@processing
                        } catch (e: Throwable) {
                            error = e
                            break@processing
                        }
                        // At most one job is launched at a time. A new one starts only when
                        // pending is non-empty and current.element holds no job.
                        if (!pending.isEmpty() && current.element == null) {
                            val item = pending.first()
                            // Starts SuspendTask(20, queue, item, false) in scope with u8.a0_2.c.
                            // A job that is already cancelled when returned leaves item at the
                            // head of pending, because removeFirst is never reached, and ends
                            // processing.
                            val job = u8.a0_2.c(scope, null, SuspendTask(20, queue, item, false), 3)
                            if (job.isCancelled) {
                                rejectedItem = item
                                itemRejected = true
                                break@processing
                            }
                            pending.removeFirst()
                            current.element = job
                        }
                    } else {
                        result.throwOnFailure()
                        scope = argument as CoroutineScope
                        // On first entry the ObjectRef holds no job, so the first select waits
                        // without an onAwait clause.
                        current = Ref.ObjectRef<Any?>()
                    }
                    // The loop stops when scope is no longer active. Leaving that way sets no
                    // flag, so nothing is logged and i.c_2.a receives null.
                    while (scope.isActive) {
                        val selected: Any?
                        try {
                            val select = c9.c_2(context)
                            // The channel clause is always registered; the job clause only while
                            // current.element holds a job. Nothing in this body sets
                            // current.element back to null, and current is handed to o.i0_2 with
                            // the onAwait clause.
                            select.f((queue.e as w8.h_2).onReceive, CameraWorker(queue, null, 12))
                            val job = current.element as Deferred<Any?>?
                            if (job != null) {
                                select.f(job.onAwait, o.i0_2(current, null, 5))
                            }
                            argument = scope
                            receiver = current
                            label = 1
                            // Uses select.c when c9.c_2.v holds a c9.a_2 for this select, and
                            // select.d otherwise. scope and current were parked first so the
                            // label-1 resume can use them.
                            selected = if (c9.c_2.v.get(select) is c9.a_2) select.c(this) else select.d(this)
                        } catch (e: CancellationException) {
                            scopeCancelled = true
                            break@processing
                        } catch (e: Throwable) {
                            error = e
                            break@processing
                        }
                        if (selected === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        // Same start step as after a resume, so a select that did not suspend also
                        // starts the next item.
                        if (!pending.isEmpty() && current.element == null) {
                            val item = pending.first()
                            val job = u8.a0_2.c(scope, null, SuspendTask(20, queue, item, false), 3)
                            if (job.isCancelled) {
                                rejectedItem = item
                                itemRejected = true
                                break@processing
                            }
                            pending.removeFirst()
                            current.element = job
                        }
                    }
                } while (false)
                if (error != null) {
                    Log.e("CXCP", "Encountered exception during processing", error)
                } else if (scopeCancelled) {
                    Log.d("CXCP", "PruningProcessingQueue: Scope cancelled")
                } else if (itemRejected) {
                    Log.i("CXCP", "Unable to process $rejectedItem due to Job cancellation")
                }
                // Runs on every exit, with the error or null, before any rethrow.
                i.c_2.a(queue, error)
                if (error != null) {
                    // Only a real error is rethrown; cancellation, a rejected item and an inactive
                    // scope all return null.
                    throw error
                }
                return null
            }
        }
    }
}
