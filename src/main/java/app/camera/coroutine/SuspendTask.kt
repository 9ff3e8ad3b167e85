/*
 * Runs one of twenty or more suspend actions, chosen by the integer kind that each constructor
 * stores, with the inputs kept in captured and receiver and the invocation argument passed as
 * value. The branches run a list against a target, forward flows to collectors, drain a channel
 * while a counter lasts, reset the torch after jobs finish, register camera availability callbacks
 * inside a producer until it closes, dispatch pipe events, and await or propagate deferred
 * results. Each branch casts its fields without checking, so kind has to match what the chosen
 * constructor stored, or invoke throws ClassCastException.
 */
package app.camera.coroutine

import adapter.ObjectBundle
import adapter.TaskRunnable
import adapter.ValueBox
import android.hardware.camera2.CameraManager
import android.util.Log
import binding.UpdateReceiver
import concurrent.CounterHolder
import control.TorchOwner
import graph.FormatNames
import graph.GraphState
import graph.QueryResult
import integration.CombinationRequest
import integration.DeferredListSource
import androidx.camera.core.Logger
import integration.PendingRequest
import integration.RequestSubmitter
import integration.RequestTracker
import integration.StillCaptureRequestControl
import java.util.concurrent.Executor
import app.camera.coroutine.StoreCore as PlatformBinding
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.joinAll
import pipe.AvailabilityForwarder
import pipe.AvailabilityListener
import pipe.CameraAvailabilitySource
import pipe.CameraListSource
import pipe.CloseEvent
import pipe.EnqueueEvent
import pipe.EventProcessor
import pipe.PipeEvent
import pipe.ProcessEvent
import pipe.SetupEvent
import pipe.StatusReceiver
import queue.PruningProcessingQueue
import runner.ListRunner
import state.SessionSnapshot
import threading.Threads
import util.propagateTo

/** Suspend block whose work is selected by [kind]; [captured] and [receiver] hold its inputs. */
class SuspendTask : suspend (Any?) -> Any? {
    /**
     * Fixed to 10, 1 or 7 by the typed constructors; the untyped constructors take it from the
     * caller, and any value outside 0 to 19 reaches the queue-processing branch.
     */
    val kind: Int
    val captured: Any?
    var receiver: Any? = null
    /**
     * Kind 10: when invoked, block is run to get a Deferred whose outcome is propagated into
     * target.
     */
    constructor(block: suspend () -> Any?, target: u8.q_2) { this.kind = 10; this.receiver = block; this.captured = target
    }
    /**
     * Leaves receiver null, so it fits only kinds that read captured and value.
     */
    constructor(captured: Any?, kind: Int) { this.kind = kind; this.captured = captured
    }
    constructor(receiver: Any?, captured: Any?, kind: Int) { this.kind = kind; this.receiver = receiver; this.captured = captured
    }
    constructor(kind: Int, captured: Any?, receiver: Any?, flag: Boolean) { this.kind = kind; this.captured = captured; this.receiver = receiver
    }
    /**
     * Kind 1 reads holder.value at invocation time rather than here, so later changes to the
     * holder are seen by the block.
     */
    constructor(block: suspend (Any?) -> Any?, holder: Holder) { this.kind = 1; this.receiver = block; this.captured = holder
    }
    constructor(submitter: RequestSubmitter, requests: List<*>) { this.kind = 7; this.receiver = submitter; this.captured = requests
    }
    /**
     * Only kinds 1, 7, 8, 9 and 18-free delegates return a computed result; the other branches
     * finish with Unit.
     */
    override suspend fun invoke(value: Any?): Any? {
        return when (kind) {
            // Kind 0 hands the captured list and the invocation argument to ListRunner.run.
            0 -> {
                ListRunner.run(captured as List<*>, value as RunTarget)
                Unit
            }
            1 -> {
                val block = receiver as suspend (Any?) -> Any?; val held = (captured as Holder).value
                block.invoke(held)
            }
            2 -> {
                // Kind 2 applies value as an update message to the captured binding.
                PlatformBinding.update(captured as PlatformBinding, value as UpdateMessage)
                Unit
            }
            3 -> {
                // Kind 3 expects a bundle of scope, consumer task, channel and counter; the check
                // refuses a count of zero, because the first decrement would then give -1 and the
                // loop would not stop at zero. With a count of 3, three messages are received and
                // decrementAndGet returns 2, 1, 0.
                val parts = captured as ObjectBundle
                check(((parts.fourth as CounterHolder).counter as AtomicInteger).get() > 0)
                // Handle one received item per pending count until the counter reaches zero
                do {
                    (parts.first as CoroutineScope).coroutineContext.ensureActive()
                    val consumer = parts.second as SuspendTask
                    val queue = parts.third as ReceiveChannel<*>
                    // Suspends until a message arrives; a closed channel makes receive throw and
                    // ends the loop.
                    val message = queue.receive()
                    consumer.invoke(message)
                } while (((parts.fourth as CounterHolder).counter as AtomicInteger).decrementAndGet() != 0)
                Unit
            }
            // Kind 4 suspends until the flow completes, passing every element to a collector built
            // with mode 1 and the update receiver.
            4 -> {
                (receiver as Flow<Any?>).collect(TaskCollector(1, captured as UpdateReceiver))
                Unit
            }
            5 -> {
                // Kind 5 waits for every job in captured before touching the torch, then sets mode
                // 0 and afterwards mode 2, in that order.
                val torch = (receiver as TorchOwner).torch
                (captured as List<Job>).joinAll()
                if (Logger.isLogLevelEnabled("CXCP", Log.DEBUG)) Log.d("CXCP", "Re-enable Torch to correct the Torch state")
                torch.setTorchMode(0).Q()
                torch.setTorchMode(2).Q()
                if (Logger.isLogLevelEnabled("CXCP", Log.DEBUG)) Log.d("CXCP", "Re-enable Torch to correct the Torch state, done")
                Unit
            }
            6 -> {
                // Kind 6 calls Q on the request's job first; the request leaves the tracker's
                // pending set only after that call returns.
                val request = receiver as PendingRequest
                request.job.Q()
                (captured as RequestTracker).pending.remove(request)
                Unit
            }
            7 -> {
                // Kind 7 submits the captured requests through the submitter's processor and
                // returns what s() yields for the resulting deferred.
                val deferred = RequestSubmitter.processorOf(receiver as RequestSubmitter).submit(captured as List<*>)
                (deferred as u8.q_2).s()
            }
            8 -> {
                // Kind 8 reads the feature query under the graph lock and fails with
                // IllegalStateException if the graph is closed; evaluation runs outside the lock,
                // and a missing query throws from checkNotNull.
                val graph = (receiver as ValueBox).content as GraphState
                val request = captured as CombinationRequest
                val query = synchronized(graph.lock) {
                    check(!graph.closed)
                    (graph.session.current.get() as SessionSnapshot).featureQuery
                }
                val result = checkNotNull(query).evaluate(request.config) as QueryResult
                // Status 1 gives true; 2 and any other value give false, differing only in the
                // logged label.
                val status = result.status
                if (Logger.isLogLevelEnabled("CXCP", Log.DEBUG)) {
                    val streams = request.config.streams.map { stream ->
                        stream.outputs.map { output ->
                            "size=" + output.size + ", format=" + FormatNames.describe(output.format) + ", dynamicRangeProfile=" + output.dynamicRangeProfile
                        }
                    }
                    Log.d("CXCP", "FeatureCombinationQueryImpl#isSupported: result = " +
                        (if (status == 1) "SUPPORTED" else if (status == 2) "UNSUPPORTED" else "UNKNOWN") +
                        " for sessionParameters = " + request.config.sessionParameters + " and streams = " + streams)
                }
                result.status == 1
            }
            9 -> {
                // Kind 9 returns the awaited values in list order; awaitAll fails as soon as any
                // deferred fails.
                val control = receiver as StillCaptureRequestControl
                if (Logger.isLogLevelEnabled("CXCP", Log.DEBUG)) Log.d("CXCP", "StillCaptureRequestControl: Waiting for deferred list from $control")
                val list = (captured as List<Deferred<Any?>>).awaitAll()
                if (Logger.isLogLevelEnabled("CXCP", Log.DEBUG)) Log.d("CXCP", "StillCaptureRequestControl: Waiting for deferred list from $control done")
                list
            }
            10 -> {
                val deferred = (receiver as suspend () -> Any?).invoke() as Deferred<*>
                deferred.propagateTo(captured as u8.q_2)
                Unit
            }
            11 -> {
                // Kind 11 loads a fresh deferred list from the source on every invocation.
                val deferreds = (receiver as DeferredListSource).load() as Iterable<*>
                val targets = captured as ArrayList<*>
                // Matched by position: captured needs at least as many entries as there are
                // deferreds, or targets[index] throws.
                deferreds.forEachIndexed { index, item -> (item as Deferred<*>).propagateTo(targets[index] as u8.q_2) }
                Unit
            }
            12 -> {
                // Kind 12 runs inside a producer: the callback forwards availability into it, the
                // executor comes from the lazily created one in Threads, and TaskRunnable(5,
                // manager, callback) runs once the producer closes.
                val parts = captured as ObjectBundle
                val producer = value as ProducerScope<Any?>
                val callback = AvailabilityForwarder(producer)
                val manager = (parts.first as Provider<*>).get() as CameraManager
                val executor = (parts.second as Threads).lazyExecutor.value as Executor
                manager.registerAvailabilityCallback(executor, callback)
                producer.awaitClose(TaskRunnable(5, manager, callback))
                Unit
            }
            13 -> {
                // Kind 13 follows the same pattern with the source's own manager and executor,
                // finishing with TaskRunnable kind 6.
                val source = captured as CameraAvailabilitySource
                val producer = value as ProducerScope<Any?>
                val callback = AvailabilityListener(producer, source)
                source.manager.registerAvailabilityCallback(source.threads.executor, callback)
                producer.awaitClose(TaskRunnable(6, source, callback))
                Unit
            }
            14 -> {
                // Kind 14 registers with a handler, then emits the cached ids if present,
                // otherwise freshly read ids; when the read returns null nothing is emitted until
                // the callback fires.
                val source = captured as CameraListSource
                val producer = value as ProducerScope<Any?>
                val callback = AvailabilityListener(source, producer)
                val manager = source.managerProvider.get() as CameraManager
                manager.registerAvailabilityCallback(callback, source.threads.callbackHandler())
                // Only the read of the cache is guarded; offering happens after the lock is
                // released.
                val cached = synchronized(source.lock) { source.cachedIds }
                if (cached != null) {
                    CameraListSource.offerAll(producer, cached)
                } else {
                    val ids = source.readCameraIds()
                    if (ids != null) CameraListSource.offerAll(producer, ids)
                }
                producer.awaitClose(TaskRunnable(7, manager, callback))
                Unit
            }
            15 -> {
                // Kind 15 routes each pipe event to the matching processor method; any other event
                // type throws NoWhenBranchMatchedException.
                val event = value as PipeEvent
                val processor = captured as EventProcessor
                when (event) {
                    is SetupEvent -> processor.onSetup(event)
                    is EnqueueEvent -> processor.onEnqueue(event)
                    is ProcessEvent -> processor.onProcess(event)
                    is CloseEvent -> processor.onClose(event)
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            // Kind 16 mirrors kind 4, using collector mode 3 and a status receiver.
            16 -> {
                (receiver as Flow<Any?>).collect(TaskCollector(3, captured as StatusReceiver))
                Unit
            }
            17 -> {
                (captured as y8.e_2).a(value as ProducerScope<Any?>)
                Unit
            }
            18 -> {
                (captured as y8.f_2).d(value as FlowCollector<Any?>)
                Unit
            }
            // Kind 19 emits the invocation argument into the captured collector.
            19 -> {
                (captured as FlowCollector<Any?>).emit(value)
                Unit
            }
            else -> {
                // Reached by every unlisted kind: receiver is the item, and the queue's processor
                // task is invoked with it, so its own kind decides the work; this log is not gated
                // by the debug level check.
                val item = receiver
                Log.d("CXCP", "PruningProcessingQueue: Processing $item")
                val processor = (captured as PruningProcessingQueue).processor as SuspendTask
                processor.invoke(item)
                Unit
            }
        }
    }
}
