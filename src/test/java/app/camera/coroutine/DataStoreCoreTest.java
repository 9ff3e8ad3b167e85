/*
 * Drives the store core's coroutine pieces by hand. Update messages are put on queues and then
 * answered, failed or cancelled through the update step, the cancel handler and the consumer task.
 * Cached-state flows run under runBlocking with takeWhile and dropWhile filters. Several tests
 * fill StoreCore's public fields themselves before invoking a task, so each task finds the state
 * it reads already in place. Results are read from each ack's completion state or from the lists
 * the flows were collected into.
 */
package app.camera.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public class DataStoreCoreTest {
    /**
     * Continuation that only records whatever resumeWith receives. Its empty context means nothing
     * is dispatched, so a suspend step can be driven directly from a plain test method with this
     * as its outermost caller.
     */
    private static final class Completion implements Continuation<Object> {
        Object result;

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            this.result = result;
        }
    }

    /**
     * Builds a queued update that carries ack, so a test can tell from ack alone whether that
     * update was answered, failed or cancelled. Every message made here is otherwise identical:
     * the same StatePredicate, ActiveState("old", 1) and empty context.
     */
    private static UpdateMessage update(u8.q_2 ack) {
        return new UpdateMessage(new StatePredicate(2, null, 0), ack, new ActiveState("old", 1),
                EmptyCoroutineContext.INSTANCE);
    }

    /**
     * Gives the throwable ack finished with, which the failure tests compare by identity with the
     * expected cause.
     */
    private static Throwable failureOf(u8.q_2 ack) {
        return ack.getCompletionExceptionOrNull();
    }

    @Test
    public void resumedUpdateHandsTheNewValueToItsWaiter() {
        u8.q_2 ack = new u8.q_2();
        Completion completion = new Completion();
        // The step's outer continuation is a recorder, so the step can be resumed without any
        // running coroutine.
        UpdateContinuation step = new UpdateContinuation(new StoreCore(null), new SourceContinuation(new SourceHolder(), completion));
        // With ack in the L$2 slot and label 1, resumeWith continues as if the step had already
        // suspended once, and it completes ack with the value it is given.
        step.L$2 = ack;
        step.label = 1;
        step.resumeWith("new");
        assertEquals("new", ack.getCompleted());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void failedStoreFailsPendingUpdatesWithTheCause() {
        w8.h_2 queue = new w8.h_2(Integer.MAX_VALUE, null);
        u8.q_2 first = new u8.q_2();
        u8.q_2 second = new u8.q_2();
        queue.n(update(first));
        queue.n(update(second));
        List<Throwable> told = new ArrayList<>();
        CompletableJob scopeJob = JobKt.Job(null);
        // The handler is registered on the scope job, so completing that job exceptionally is what
        // drives it. The raw Function1 cast is why the unchecked warning is suppressed.
        scopeJob.invokeOnCompletion((Function1) new CancelHandler(told::add, new a1.l0_2(queue)));

        IllegalStateException cause = new IllegalStateException("disk gone");
        // Expected outcome: the listener gets the cause exactly once, both pending acks fail with
        // that same instance, and the queue refuses further sends.
        scopeJob.completeExceptionally(cause);

        assertEquals(List.of(cause), told);
        assertSame(cause, failureOf(first));
        assertSame(cause, failureOf(second));
        assertTrue(queue.isClosedForSend());
    }

    @Test
    public void cancelledStoreFailsPendingUpdatesWithCancellation() {
        w8.h_2 queue = new w8.h_2(Integer.MAX_VALUE, null);
        u8.q_2 pending = new u8.q_2();
        queue.n(update(pending));
        CancelHandler handler = new CancelHandler(cause -> { }, new a1.l0_2(queue));

        // A null cause makes the handler cancel the pending ack with its own CancellationException
        // and fixed message, since there is no cause to pass on.
        handler.invoke(null);

        assertTrue(pending.isCancelled());
        Throwable failure = failureOf(pending);
        assertTrue(failure instanceof CancellationException);
        assertEquals("DataStore scope was cancelled before updateData could complete", failure.getMessage());
    }

    @Test
    public void cachedValuesEndAtTheFinalState() throws InterruptedException {
        SessionState first = new ActiveState("a", 1);
        SessionState error = new ErrorState(2, new IllegalStateException("read"));
        SessionState last = new FailureState(new IllegalStateException("closed"));
        SessionState after = new ActiveState("b", 3);
        List<Object> seen = new ArrayList<>();
        // The predicate lets the ErrorState through and stops at the FailureState, so ActiveState
        // "b" is never emitted even though it comes later.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.toCollection(
                FlowKt.takeWhile(FlowKt.flowOf(first, error, last, after), new StatePredicate(2, null, 0)),
                seen, continuation));
        assertEquals(List.of(first, error), seen);
    }

    @Test
    public void valuesNotNewerThanTheStartStateAreSkipped() throws InterruptedException {
        SessionState start = new ActiveState("start", 2);
        SessionState older = new ActiveState("a", 1);
        SessionState same = new ActiveState("b", 2);
        SessionState error = new ErrorState(1, new IllegalStateException("read"));
        SessionState newer = new ActiveState("c", 3);
        List<Object> seen = new ArrayList<>();
        // dropWhile drops while CameraWorker finds a value not newer than start (2). older (1) and
        // same (2) are dropped. The ErrorState ends the dropping although its number 1 is lower.
        // From then on everything passes, including the trailing older.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.toCollection(
                FlowKt.dropWhile(FlowKt.flowOf(older, same, error, newer, older), new CameraWorker(start, null, 0)),
                seen, continuation));
        assertEquals(List.of(error, newer, older), seen);
    }

    @Test
    public void preferencesEditRemovesTheListedKeysOrClearsAll() {
        f2.b_2 preferences = new f2.b_2();
        preferences.a.put(new f2.d("keep"), 1);
        preferences.a.put(new f2.d("drop"), 2);
        preferences.a.put(new f2.d("gone"), 3);
        Completion completion = new Completion();

        // A list of names removes just those keys, so only "keep" remains.
        new CameraWorker(List.of("drop", "gone"), null, 2).invoke(preferences, completion);
        assertEquals(List.of(new f2.d("keep")), new ArrayList<>(preferences.a.keySet()));

        // A null list instead of names removes every key.
        new CameraWorker(null, null, 2).invoke(preferences, completion);
        assertTrue(preferences.a.isEmpty());
    }

    @Test
    public void consumerRunsOneQueuedUpdatePerPendingCount() throws InterruptedException {
        StoreCore store = new StoreCore(new ActiveState("old", 1));
        w8.h_2 queue = new w8.h_2(Integer.MAX_VALUE, null);
        u8.q_2 first = new u8.q_2();
        u8.q_2 second = new u8.q_2();
        queue.n(update(first));
        queue.n(update(second));
        // With a pending count of 1 the consumer handles one update: first completes, second stays
        // open and the count drops to 0.
        AtomicInteger pending = new AtomicInteger(1);
        // The consumer is built from the runBlocking scope, the store's own task, the queue and a
        // holder around pending. Running it inside runBlocking means its suspensions finish before
        // the assertions.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new SuspendTask(new adapter.ObjectBundle(scope, new SuspendTask(store, 2), queue,
                        new concurrent.CounterHolder(pending)), 3).invoke(null, continuation));
        assertTrue(first.isCompleted());
        assertFalse(second.isCompleted());
        assertEquals(0, pending.get());
    }

    @Test
    public void dataStreamsTheStoredValueThenEachNewerOneUntilTheFinalState() throws InterruptedException {
        StoreCore store = new StoreCore(null);
        // The cache starts out holding "a". The collector below moves it on, so the stream's later
        // values come from the collector's own writes.
        store.x = new app.camera.DispatchHandler(10);
        store.x.updateValue(new ActiveState("a", 1));
        List<Object> seen = new ArrayList<>();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
            // This is set inside runBlocking because it needs that call's coroutine context.
            store.s = new z8.c_2(scope.getCoroutineContext());
            // Each value moves the cache on: first to newer data, then to the final state.
            x8.h_2 collector = (value, next) -> {
                seen.add(value);
                store.x.updateValue(seen.size() == 1 ? new ActiveState("b", 2) : new FailureState(new IllegalStateException("closed")));
                return kotlin.Unit.INSTANCE;
            };
            // Expected run: "a" is emitted and the collector stores "b". Then "b" is emitted and
            // the collector stores the FailureState, which ends the stream, so seen is [a, b].
            return new SuspendLambdaTask(store, null, 0).invoke(collector, continuation);
        });
        assertEquals(List.of("a", "b"), seen);
    }

    @Test
    public void updateDataAnswersWithTheTransformedValue() throws InterruptedException {
        SessionState stored = new ActiveState("old", 1);
        StoreCore store = new StoreCore(stored);
        store.x = new app.camera.DispatchHandler(10);
        store.x.updateValue(stored);
        Object answer = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
            CoroutineScope storeScope = new z8.c_2(scope.getCoroutineContext());
            // The store is given storeScope, its consumer task and an empty queue before the call,
            // and the call's return value is the transformed result asserted below.
            store.B = new a1.l0_2(storeScope, new SuspendTask(store, 2), new w8.h_2(Integer.MAX_VALUE, null));
            // The transform (the kind-0 predicate) turns the stored data state into true.
            return new SuspendLambdaTask(store, new StatePredicate(2, null, 0), null).invoke(storeScope, continuation);
        });
        assertEquals(true, answer);
    }
}
