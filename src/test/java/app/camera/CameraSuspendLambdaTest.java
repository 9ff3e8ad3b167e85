/*
 * Robolectric tests that run CameraSuspendLambda inside runBlocking under different kinds. Kind 9
 * waits on a camera state flow and maps the first state after the leading one. Kind 6 calls a
 * StateWatcher listener. Kind 1 shuts down an IdentityMap of backends. Each run builds a fresh
 * lambda from its captured object and kind, so the cases share nothing beyond the lists the tests
 * collect into.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import backends.IdentityMap;
import camera2.CameraStateEnded;
import camera2.CameraStateFailure;
import camera2.CameraStatePending;
import camera2.CameraStateReady;
import camera2.CameraStateResult;
import camera2.CameraStateSource;
import camera2.StateWatcher;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraSuspendLambdaTest {
    /**
     * Runs one lambda to completion on the calling thread and returns its result; anything thrown
     * inside escapes from runBlocking.
     */
    private static Object run(Object captured, int kind) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new CameraSuspendLambda(captured, kind).invoke(scope, continuation));
    }

    /**
     * Every source flow starts with jobs.b2_2.a and ends with CameraStateReady, so the state under
     * test always sits second.
     */
    private static CameraStateSource source(Object state) {
        return new CameraStateSource(FlowKt.flowOf(jobs.b2_2.a, state, CameraStateReady.INSTANCE));
    }

    @Test
    public void waitingForACameraStateSkipsUnopenedAndMapsTheFirstOther() throws InterruptedException {
        // A ready state gives a result of kind 2 that holds this same source, and the source is
        // not cleaned up.
        CameraStateSource ready = source(CameraStateReady.INSTANCE);
        CameraStateResult opened = (CameraStateResult) run(ready, 9);
        assertEquals(2, opened.getKind());
        assertSame(ready, opened.getSource());
        assertFalse(ready.getCleanedUp());
        // Failure and ended states both give kind 1 with their reason and no source, and the
        // source is cleaned up; the trailing Ready does not change that.
        for (Object state : List.of(new CameraStateFailure("failed"), new CameraStateEnded("failed"))) {
            CameraStateSource source = source(state);
            CameraStateResult result = (CameraStateResult) run(source, 9);
            assertEquals(1, result.getKind());
            assertEquals("failed", result.getReason());
            assertNull(result.getSource());
            assertTrue(source.getCleanedUp());
        }
        // A pending state in second place is an error, and cleanup still runs on that path.
        CameraStateSource pending = source(CameraStatePending.INSTANCE);
        assertThrows(IllegalStateException.class, () -> run(pending, 9));
        assertTrue(pending.getCleanedUp());

        // Kind 6 tells the listener once the camera is open or closed, never before.
        List<Object> reached = new ArrayList<>();
        // Each of these two flows ends right after its state, so two entries in reached mean one
        // listener call per flow.
        for (Object state : List.of(new jobs.s1_2(), new jobs.r1_2())) {
            run(new StateWatcher(new StateWatcher.Camera(FlowKt.flowOf(jobs.b2_2.a, state)), () -> reached.add(state)), 6);
        }
        assertEquals(2, reached.size());
        // With only a pending state the flow ends without a match, so NoSuchElementException
        // escapes and the listener is not called; the count stays 2.
        assertThrows(NoSuchElementException.class, () -> run(new StateWatcher(
                new StateWatcher.Camera(FlowKt.flowOf(jobs.b2_2.a, CameraStatePending.INSTANCE)), () -> reached.add("early")), 6));
        assertEquals(2, reached.size());
    }

    /**
     * The 20 second timeout turns a hang while the shutdown waits into a failure.
     */
    @Test(timeout = 20000)
    public void backendShutdownCancelsTheCacheClosesTheCamerasAndWaitsForCloseAll() throws InterruptedException {
        // Two independent cache scopes, each with its own root Job, are checked afterwards to be
        // cancelled.
        CoroutineScope firstCache = CoroutineScopeKt.CoroutineScope(JobKt.Job(null));
        CoroutineScope secondCache = CoroutineScopeKt.CoroutineScope(JobKt.Job(null));
        List<jobs.k3_2> received = new ArrayList<>();
        List<IdentityMap.Backend> backends = new ArrayList<>();
        Object done = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
            IdentityMap.Backend first = new IdentityMap.Backend(new IdentityMap.Scoped(firstCache), new IdentityMap.Scoped(scope));
            IdentityMap.Backend second = new IdentityMap.Backend(new IdentityMap.Scoped(secondCache), new IdentityMap.Scoped(scope));
            // The first backend's device closer answers its close-all request; the second one's is
            // already closed, so the shutdown answers the request itself.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) ->
                    FlowKt.take(FlowKt.consumeAsFlow((w8.h_2) first.d.e.e), 1).collect((request, next) -> {
                        // take(1) keeps only one request, and completing its field a with Unit is
                        // the answer the first backend's shutdown waits for.
                        received.add((jobs.k3_2) request);
                        return ((jobs.k3_2) request).a.complete(kotlin.Unit.INSTANCE);
                    }, c));
            ((w8.h_2) second.d.e.e).h(null, false);
            backends.addAll(List.of(first, second));
            // Kind 1 gets an IdentityMap holding both backends under ids "0" and "1", and its
            // result becomes done.
            return new CameraSuspendLambda(new IdentityMap(Map.of("0", first, "1", second)), 1).invoke(scope, continuation);
        });
        // After shutdown, every backend's d.a.a.h must be complete, whichever way its close-all
        // request was answered.
        for (IdentityMap.Backend backend : backends) {
            assertTrue(backend.d.a.a.h.isCompleted());
        }
        assertEquals(kotlin.Unit.INSTANCE, done);
        // Both cache scopes are inactive afterwards, so the shutdown cancelled them.
        assertFalse(CoroutineScopeKt.isActive(firstCache));
        assertFalse(CoroutineScopeKt.isActive(secondCache));
        // Only one request reached the collector, because only the first backend's channel
        // delivered one.
        assertEquals(1, received.size());
    }
}
