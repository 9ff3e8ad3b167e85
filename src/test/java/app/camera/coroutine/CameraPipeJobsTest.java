/*
 * Drives CameraWorker and SuspendLambdaTask by kind, calling invoke directly with a Completion
 * that ignores any later resumption. Only work that finishes before invoke returns is observed,
 * and a few steps that suspend run under runBlocking instead. Each test checks the returned value
 * or the fixtures it mutated. Covered are 3A mode selection and submission, template choice,
 * frame-rate checks, camera-open error reports, still-capture reset, camera presence, listener
 * fan-out and a pruning processing queue. Fixtures are built fresh in each test, so order between
 * tests does not matter.
 */
package app.camera.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.util.Range;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import camerax.q2_2;
import camerax.z1;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import androidx.camera.core.ImageCaptureException;
import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.camera.camera2.pipe.CameraMetadata;
import androidx.camera.camera2.pipe.integration.impl.CameraPipeCameraProperties;

@RunWith(RobolectricTestRunner.class)
public class CameraPipeJobsTest {
    /**
     * A continuation with an empty context whose resumeWith discards the outcome, so anything that
     * resumes later goes unseen.
     */
    private static final class Completion implements Continuation<Object> {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
        }
    }

    /**
     * Builds a z1 whose metadata always offers AE modes 0 and 1 plus the given AF and AWB modes.
     * Its e is set to a fresh q2_2, whose submitted and pending lists the helpers below read.
     */
    private static z1 controller(int[] afModes, int[] awbModes) {
        CameraMetadata metadata = new CameraMetadata();
        metadata.values.put(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, new int[] {0, 1});
        metadata.values.put(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, afModes);
        metadata.values.put(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES, awbModes);
        z1 controller = new z1(new CameraPipeCameraProperties(null, metadata), null, null);
        controller.e = new q2_2();
        return controller;
    }

    /** Runs kind 5 for request id {@code id}; gives the map submitted by this run, or null. */
    private static Map<?, ?> submit(z1 controller, long id) {
        // Counting earlier submissions first lets a new one show up as growth of the list; a null
        // e counts as zero.
        int before = controller.e == null ? 0 : controller.e.submitted.size();
        Ref.LongRef requestId = new Ref.LongRef();
        requestId.element = id;
        // Kind 5 takes the request id through a LongRef, and the tests pass controller.g as the
        // current id.
        new CameraWorker(controller, requestId, null, 5).invoke(null, new Completion());
        // Returns the first map added by this run, or null when nothing was added or e is null.
        return controller.e == null || controller.e.submitted.size() == before ? null : controller.e.submitted.get(before);
    }

    /**
     * Submits with the current id and reads the AF mode chosen for that request.
     */
    private static Object afMode(z1 controller) {
        return submit(controller, controller.g).get(CaptureRequest.CONTROL_AF_MODE);
    }

    /**
     * Builds a use case whose session config has the given template and a frame range from 15 to
     * maxFps, or from 0 to 0 when maxFps is 0.
     */
    private static d0.k2_2 useCase(int template, int maxFps) {
        d0.k2_2 useCase = new d0.k2_2();
        useCase.p = new j0.h2_2(new j0.q0_2(template, new Range<>(maxFps == 0 ? 0 : 15, maxFps)));
        return useCase;
    }

    /**
     * Lets a lambda throw checked exceptions such as CameraAccessException through Kotlin's lazy;
     * the unchecked cast never really converts anything.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable error) throws T {
        throw (T) error;
    }

    @Test
    public void threeAParametersPickSupportedModesAndGoOnlyToTheCurrentRequest() {
        // AF offers modes 0 to 4 and AWB offers 0 and 1, while AE offers 0 and 1 from the helper.
        int[] all = {0, 1, 2, 3, 4};
        z1 controller = controller(all, new int[] {0, 1});
        controller.h = 1;
        u8.q_2 waiter = new u8.q_2();
        controller.f.add(waiter);
        // With every AF mode offered the defaults pick AF 4, and AE and AWB come out as 1.
        assertEquals(Map.of(CaptureRequest.CONTROL_AE_MODE, 1, CaptureRequest.CONTROL_AF_MODE, 4,
                CaptureRequest.CONTROL_AWB_MODE, 1), submit(controller, controller.g));
        // The waiters are told once the camera answers the submission.
        assertFalse(waiter.isCompleted());
        // Completing the first pending answer is what releases the waiter, and afterwards f holds
        // no waiters.
        controller.e.pending.get(0).complete(kotlin.Unit.INSTANCE);
        assertEquals(Unit.INSTANCE, waiter.getCompleted());
        assertTrue(controller.f.isEmpty());

        // Setting i to 3 moves the AF pick to 3, and a non-null l of 2 wins over that.
        controller.i = 3;
        assertEquals(3, afMode(controller));
        controller.l = 2;
        assertEquals(2, afMode(controller));
        controller.l = null;
        // These fresh controllers pick AF 4 from {1, 4}, 1 from {0, 1} and 0 from an empty list.
        assertEquals(4, afMode(controller(new int[] {1, 4}, all)));
        assertEquals(1, afMode(controller(new int[] {0, 1}, all)));
        assertEquals(0, afMode(controller(new int[0], all)));
        // AWB 1 is not offered in {0, 2}, so the pick drops to 0; id 0 is current for a fresh
        // controller.
        assertEquals(0, submit(controller(all, new int[] {0, 2}), 0).get(CaptureRequest.CONTROL_AWB_MODE));

        // A stale request id submits nothing and fails no one.
        u8.q_2 stale = new u8.q_2();
        controller.f.add(stale);
        // An id one below g is stale, so submit returns null and the stale waiter stays pending.
        assertNull(submit(controller, controller.g - 1));
        assertFalse(stale.isCompleted());

        // With e gone even the current id submits nothing, and the waiter queued earlier now fails
        // with the message "Camera is not active.".
        controller.e = null;
        assertNull(submit(controller, controller.g));
        assertEquals("Camera is not active.", stale.getCompletionExceptionOrNull().getMessage());
    }

    @Test
    public void templateComesFromTheValidSessionConfigAndIsAnnouncedOnlyWhenItChanges() {
        // Kind 4 takes a set of use cases, and an empty set gives template 1 without counting an
        // update.
        z1 controller = controller(new int[0], new int[0]);
        new CameraWorker(Set.of(), controller, null, 4).invoke(null, new Completion());
        assertEquals(1, controller.i);
        assertEquals(0, controller.updates);

        // Template 3 from a valid config replaces 1 and counts one update, while the same set
        // again changes nothing.
        new CameraWorker(Set.of(useCase(3, 0)), controller, null, 4).invoke(null, new Completion());
        assertEquals(3, controller.i);
        assertEquals(1, controller.updates);
        new CameraWorker(Set.of(useCase(3, 0)), controller, null, 4).invoke(null, new Completion());
        assertEquals(1, controller.updates);

        // Two frame-rate ranges that disagree make the merged config invalid: the template is 1.
        new CameraWorker(Set.of(useCase(3, 30), useCase(3, 60)), controller, null, 4).invoke(null, new Completion());
        // The count reaches 2 because the template went from 3 back to 1.
        assertEquals(1, controller.i);
        assertEquals(2, controller.updates);
        // These calls move the template from 1 to 3 and back to 1, adding two updates for 4 in
        // all; template -1 also gives 1.
        new CameraWorker(Set.of(useCase(3, 0)), controller, null, 4).invoke(null, new Completion());
        new CameraWorker(Set.of(useCase(-1, 0)), controller, null, 4).invoke(null, new Completion());
        assertEquals(1, controller.i);
        assertEquals(4, controller.updates);
    }

    @Test
    public void frameRateCheckIsTrueOnlyAboveThirty() {
        // Kind 3 over a list answers true when a use case reaches 60, and false when the top of
        // the range is exactly 30.
        assertEquals(true, new CameraWorker((Object) null, List.of(useCase(-1, 0), useCase(1, 60)), (Continuation<Object>) null, 3)
                .invoke(null, new Completion()));
        assertEquals(false, new CameraWorker((Object) null, List.of(useCase(1, 30)), (Continuation<Object>) null, 3)
                .invoke(null, new Completion()));
    }

    @Test
    public void failedCameraOpenReportsItsErrorCode() throws Exception {
        // told collects the failure objects the listener receives; their a, b.a and c fields are
        // checked.
        List<x.g_2> told = new ArrayList<>();
        x.h_2 listener = (device, failure) -> told.add(failure);
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        // No camera "7" exists: the open is refused with an IllegalArgumentException (code 9).
        assertNull(new SuspendLambdaTask(new jobs.a2_2(new t6.m_2(manager, null)), "7", listener, null, 10).invoke(null, new Completion()));
        assertEquals(1, told.size());
        assertEquals(jobs.m2_2.CAMERA2_EXCEPTION, told.get(0).a);
        // b.a carries the code and c the original exception.
        assertEquals(9, told.get(0).b.a);
        assertTrue(told.get(0).c instanceof IllegalArgumentException);
        // A failure without a code is not reported.
        assertNull(new SuspendLambdaTask(new jobs.a2_2(new t6.m_2("no manager", null)), "7", listener, null, 10).invoke(null, new Completion()));
        assertEquals(1, told.size());

        // errors.errors gathers one Object[] row per report, and the rows are compared as strings
        // below.
        x.f1_2 errors = new x.f1_2();
        // Kind 10 for camera "3" with a lazy that yields a value returns the setup, holding one
        // entry.
        Object setup = new CameraWorker("3", new x.z0_2(errors, kotlin.LazyKt.lazyOf(new y0.e_2(new y0.c_2("m"), null))), null, 10)
                .invoke(null, new Completion());
        assertEquals(1, ((y0.a_2) setup).setups.size());
        List<Exception> failures = new ArrayList<>();
        // Six access reasons and five runtime exceptions all make the worker return null, yet only
        // ten rows appear in the end, so not every failure is reported.
        for (int reason : new int[] {1, 2, 3, 4, 5, 1000}) {
            failures.add(new CameraAccessException(reason));
        }
        failures.addAll(List.of(new IllegalArgumentException(), new SecurityException(), new UnsupportedOperationException(),
                new NullPointerException(), new IllegalStateException()));
        for (Exception failure : failures) {
            assertNull(new CameraWorker("3", new x.z0_2(errors, kotlin.LazyKt.lazy(() -> { throw sneaky(failure); })), null, 10)
                    .invoke(null, new Completion()));
        }
        List<String> reported = new ArrayList<>();
        for (Object[] error : errors.errors) {
            reported.add(Arrays.toString(error));
        }
        assertEquals(List.of("[3, 3, true]", "[6, 3, true]", "[0, 3, true]", "[1, 3, true]", "[2, 3, true]", "[11, 3, true]",
                "[9, 3, false]", "[9, 3, false]", "[9, 3, false]", "[9, 3, false]"), reported);
        // A RuntimeException outside those types is not swallowed: the same instance escapes
        // invoke.
        RuntimeException other = new RuntimeException("other");
        assertSame(other, assertThrows(RuntimeException.class, () -> new CameraWorker("3",
                new x.z0_2(errors, kotlin.LazyKt.lazy(() -> { throw other; })), null, 10).invoke(null, new Completion())));
    }

    @Test
    public void resetFailsEveryQueuedStillCaptureAndReleasesTheLock() throws InterruptedException {
        // Three captures are queued, one of them with a null request, and the reset runs under
        // runBlocking.
        camerax.f2_2 session = new camerax.f2_2(null, null);
        u8.q_2 first = new u8.q_2();
        u8.q_2 second = new u8.q_2();
        session.e.add(new camerax.b2_2(first));
        session.e.add(new camerax.b2_2(null));
        session.e.add(new camerax.b2_2(second));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new SuspendLambdaTask(session, null, 6).invoke(null, continuation));
        // Both non-null requests fail with ImageCaptureException error 3 and the reset message.
        for (u8.q_2 request : List.of(first, second)) {
            ImageCaptureException error = (ImageCaptureException) request.getCompletionExceptionOrNull();
            assertEquals(3, error.getImageCaptureError());
            assertEquals("Capture request is cancelled due to a reset", error.getMessage());
        }
        assertTrue(session.e.isEmpty());
        assertFalse(session.c.isLocked());
    }

    @Test
    public void cameraPresenceRecordsTheHardwareListOrTheEmittedSet() throws Exception {
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        // Two cameras are registered: "0" and one with a blank id.
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        shadowOf(manager).addCamera(" ", ShadowCameraCharacteristics.newCameraCharacteristics());
        o.g0_2 source = new o.g0_2(manager);
        CallbackToFutureAdapter.Completer completer = new CallbackToFutureAdapter.Completer();
        AbstractResolvableFuture future = new AbstractResolvableFuture();
        completer.future = future;
        // Kind 1 reads the camera list, stores it in source.cameras and completes the future with
        // that same list.
        new CameraWorker(source, completer, null, 1).invoke(null, new Completion());
        // The blank id is no camera identifier and is skipped.
        assertEquals(1, source.cameras.size());
        assertEquals("0", ((d0.t_2) source.cameras.get(0)).id);
        assertSame(source.cameras, future.get());

        // Without a manager the read fails, and the NullPointerException is kept in failure and
        // also completes the future exceptionally.
        o.g0_2 broken = new o.g0_2(null);
        completer.future = future = new AbstractResolvableFuture();
        new CameraWorker(broken, completer, null, 1).invoke(null, new Completion());
        assertTrue(broken.failure instanceof NullPointerException);
        assertSame(broken.failure, assertThrows(ExecutionException.class, future::get).getCause());

        // firstSet starts true and cameras is cleared, so the effect of each emit can be seen.
        Ref.BooleanRef firstSet = new Ref.BooleanRef();
        firstSet.element = true;
        source.cameras = null;
        // With source.x still false the emitted set is ignored and firstSet stays true.
        emit(source, firstSet, List.of("a"));
        assertNull(source.cameras);
        assertTrue(firstSet.element);
        // Once x is true, the first emitted set is replaced by the manager's full id list rather
        // than ["a"], and firstSet is cleared.
        source.x.set(true);
        emit(source, firstSet, List.of("a"));
        assertEquals(Arrays.asList(manager.getCameraIdList()), source.cameras);
        assertFalse(firstSet.element);
        // After that first set, emitted sets are stored as given.
        emit(source, firstSet, List.of("b"));
        assertEquals(List.of("b"), source.cameras);
    }

    @Test
    public void listenerFanOutHandsOnTheStateOrEvent() {
        // Kind 6 copies current.q into holder.state.
        o.j0_2 holder = new o.j0_2(Set.of(), true);
        j0.x0_2 current = new j0.x0_2();
        current.q = new j0.y0_2();
        new CameraWorker(holder, current, null, 6).invoke(null, new Completion());
        assertSame(current.q, holder.state);

        // Kinds 7 and 8 hand the same event to one listener and to each listener in graph.e, and
        // each receives it exactly once.
        w.c_2 event = new w.c_2("opened");
        x.d listener = new x.d();
        new CameraWorker(listener, event, null, 7).invoke(null, new Completion());
        x.a0_2 graph = new x.a0_2();
        graph.e.addAll(List.of(new jobs.m1_2(), new jobs.m1_2()));
        new CameraWorker(graph, event, null, 8).invoke(null, new Completion());
        assertEquals(List.of("opened"), listener.events);
        for (jobs.m1_2 graphListener : graph.e) {
            assertEquals(List.of("opened"), graphListener.events);
        }

        jobs.k2_2 controller = new jobs.k2_2();
        jobs.w3_2 signal = new jobs.w3_2();
        // Kind 9 stops the controller and completes the signal's done, and with both values null
        // it returns without throwing.
        new CameraWorker(controller, signal, null, 9).invoke(null, new Completion());
        assertTrue(controller.stopped);
        assertTrue(signal.done.isCompleted());
        new CameraWorker((Object) null, (Object) null, (Continuation<Object>) null, 9).invoke(null, new Completion());
    }

    /**
     * Kind 12 of CameraSuspendLambda drains a pruning queue: all four items arrive as one batch,
     * the prune removes "b", and the items are processed in order until "stop" throws. The timeout
     * turns a hang into a failure.
     */
    @Test(timeout = 20000)
    public void processingQueuePrunesEachBatchAndProcessesOneItemAtATimeUntilAFailure() {
        List<Object> processed = new ArrayList<>();
        List<Object> batches = new ArrayList<>();
        queue.PruningProcessingQueue pruning = new queue.PruningProcessingQueue(new SuspendTask(
                (kotlinx.coroutines.flow.FlowCollector<Object>) (item, next) -> {
                    // "stop" makes processing throw, and that exception ends the whole run.
                    if ("stop".equals(item)) {
                        throw new IllegalStateException("stop");
                    }
                    return processed.add(item);
                }, 19));
        w8.h_2 channel = new w8.h_2(Integer.MAX_VALUE, null);
        pruning.e = channel;
        pruning.f = new ArrayDeque();
        // The prune callback copies each batch before removing "b" from it in place.
        pruning.a = (Function1<Object, Object>) batch -> {
            batches.add(new ArrayList<>((List<?>) batch));
            return ((List<?>) batch).remove("b");
        };
        // All four items are sent before runBlocking starts, so the first batch sees them
        // together.
        for (String item : List.of("a", "b", "c", "stop")) {
            channel.n(item);
        }
        assertEquals("stop", assertThrows(IllegalStateException.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new app.camera.CameraSuspendLambda(pruning, 12).invoke(scope, continuation))).getMessage());
        // Only one batch was seen, and it held all four items.
        assertEquals(List.of(List.of("a", "b", "c", "stop")), batches);
        // "a" and "c" were processed, while "b" was pruned and "stop" threw before it could be
        // added.
        assertEquals(List.of("a", "c"), processed);
        // The failure leaves the channel closed for sending.
        assertTrue(channel.isClosedForSend());
    }

    /**
     * Runs kind 3 of SuspendLambdaTask with the camera list as the invoke argument, blocking until
     * it is done.
     */
    private static void emit(o.g0_2 source, Ref.BooleanRef firstSet, List<String> cameras) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new SuspendLambdaTask(source, firstSet, null, 3).invoke(cameras, continuation));
    }
}
