/*
 * Checks MultiplexedHandler, whose constructor argument selects one of many unrelated behaviours.
 * These include replies on platform channels, a host API call and adapters that complete
 * CallbackToFutureAdapter futures. Others forward sample, cue and image data, build track infos
 * and create objects from a Constructor or a Class. Each test builds a handler around one
 * collaborator and checks that collaborator's fields afterwards, so a change to one kind does not
 * affect the others.
 */
package app.camerax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter;

@RunWith(RobolectricTestRunner.class)
public class MultiplexedHandlerTest {
    @Test
    public void keyEventReplyTellsWhetherTheKeyWasHandled() throws Exception {
        g3.d callback = new g3.d(0);
        MultiplexedHandler handler = new MultiplexedHandler(13, new p2.d0_2(16, callback));
        // "handled": true in the reply sets the callback's flag to true.
        handler.reply(new JSONObject("{\"handled\":true}"));
        assertTrue(callback.handled);
        // A reply without the key clears the flag to false, and a null reply also leaves it false.
        handler.reply(new JSONObject("{}"));
        assertFalse(callback.handled);
        handler.reply(null);
        assertFalse(callback.handled);
    }

    @Test
    public void pigeonNewInstanceReplyBecomesAResult() {
        List<x7.f_2> results = new ArrayList<>();
        n7.v_2 callback = results::add;
        MultiplexedHandler handler = new MultiplexedHandler(25, callback);
        // The three replies cover the three outcomes. A list of three gives an error built from
        // its first two strings. An empty list gives success. A non-list gives an error coded
        // "channel-error".
        handler.reply(Arrays.asList("bad-arg", "no camera", "details"));
        handler.reply(Collections.emptyList());
        handler.reply("not a list");
        n7.n_2 error = (n7.n_2) ((x7.e_2) results.get(0).value).exception;
        assertEquals("bad-arg", error.q);
        assertEquals("no camera", error.r);
        // The empty-list reply becomes a success carrying Unit.INSTANCE.
        assertSame(Unit.INSTANCE, results.get(1).value);
        assertEquals("channel-error", ((n7.n_2) ((x7.e_2) results.get(2).value).exception).q);
    }

    @Test
    public void hostApiCallRepliesWithNullOrTheError() {
        n7.c_2 api = new n7.c_2();
        MultiplexedHandler handler = new MultiplexedHandler(0, api);
        List<Object> replies = new ArrayList<>();
        // A successful call replies with a one-element list holding null and registers a new
        // instance under identifier 3.
        handler.onMessage(Arrays.asList(3L), replies::add);
        assertEquals(Collections.singletonList(null), replies.get(0));
        assertTrue(api.a_3.c.instances.get(3L) instanceof n7.b_2);
        // The same identifier twice makes the instance manager throw.
        handler.onMessage(Arrays.asList(3L), replies::add);
        List<?> error = (List<?>) replies.get(1);
        // A failure reply starts with the simple class name of the exception.
        assertEquals("IllegalArgumentException", error.get(0));
        // The third element includes the cause, null here, followed by the stack trace.
        assertTrue(((String) error.get(2)).startsWith("Cause: null, Stacktrace: "));
    }

    @Test
    public void cameraXShutdownWaitsForEveryCameraRelease() throws Exception {
        j0.m0_2 repository = new j0.m0_2();
        j0.e0_2 camera = new j0.e0_2();
        repository.b.put("0", camera);
        boolean[] monitorStopped = new boolean[1];
        // This lazy value throws if it is ever created, so the shutdown path must finish without
        // creating it.
        Lazy rotation = LazyKt.lazy(() -> {
            throw new AssertionError("rotation provider created");
        });
        // Runnable::run runs every task at once on the calling thread, so the shutdown is already
        // done when getFuture returns.
        d0.z_2 cameraX = new d0.z_2(() -> monitorStopped[0] = true, rotation, repository, Runnable::run);
        ListenableFuture<Object> shutdown = CallbackToFutureAdapter.getFuture(new MultiplexedHandler(6, cameraX));
        assertTrue(shutdown.isDone());
        assertNull(shutdown.get());
        assertTrue(camera.released);
        assertTrue(monitorStopped[0]);
        // After shutdown the repository is empty: both maps are cleared and field d is null.
        assertTrue(repository.b.isEmpty());
        assertTrue(repository.c.isEmpty());
        assertNull(repository.d);
    }

    @Test
    public void jobEndCompletesTheListenableFuture() throws Exception {
        u8.q_2 job = new u8.q_2();
        ListenableFuture<Object> future = CallbackToFutureAdapter.getFuture(new MultiplexedHandler(0, job));
        // The future stays pending until the job finishes.
        assertFalse(future.isDone());
        job.complete("done");
        // The job's value, "done", is not passed on; the future completes with null.
        assertNull(future.get());

        u8.q_2 failing = new u8.q_2();
        ListenableFuture<Object> failed = CallbackToFutureAdapter.getFuture(new MultiplexedHandler(0, failing));
        failing.completeExceptionally(new IllegalStateException("camera closed"));
        try {
            failed.get();
            org.junit.Assert.fail();
        } catch (ExecutionException e) {
            // An exceptional job end fails the future with the same cause message.
            assertEquals("camera closed", e.getCause().getMessage());
        }
    }

    @Test
    public void streamUpdateTagsTheSessionAndRemovesItsListenerWhenDone() {
        j0.d2 capture = new j0.d2();
        ListenableFuture<Object> future = CallbackToFutureAdapter.getFuture(new MultiplexedHandler(new a1.i1_2(), capture));
        // Setting up the future adds exactly one listener, which the test reads back from index 0.
        app.camera.pipeline.c1_2 listener = (app.camera.pipeline.c1_2) capture.b.listeners.get(0);
        // The session is tagged under this key with the hash code of listener.b.
        assertEquals(listener.b.hashCode(), ((j0.r1_2) capture.b.v).a.get("androidx.camera.video.VideoCapture.streamUpdate"));
        // Setting listener.b completes the future and removes the listener, leaving the list
        // empty.
        listener.b.set(null);
        assertTrue(future.isDone());
        assertTrue(capture.b.listeners.isEmpty());
    }

    @Test
    public void missingImageIsReportedAsErrorTwoOfTheCurrentRequest() {
        i.c_2 node = new i.c_2();
        node.a = new i0.q_2(5);
        // When the supplier gives null, an error is recorded against the current request's id, 5,
        // with image-capture error code 2.
        new MultiplexedHandler(1, node).e(() -> null);
        i0.e_2 error = node.errors.get(0);
        assertEquals(5, error.a);
        assertEquals(2, error.b.getImageCaptureError());
        d0.k1_2 image = new d0.k1_2() { };
        new MultiplexedHandler(1, node).e(() -> image);
        // A non-null image is handed to the node unchanged instead of an error being recorded.
        assertSame(image, node.images.get(0));
    }

    @Test
    public void subtitleSampleIsWrittenOnlyFromTheStartTime() {
        k4.h_2 output = new k4.h_2();
        // j is set to 1000 before any sample arrives; the two samples below are then judged
        // against it.
        output.j = 1000;
        MultiplexedHandler handler = new MultiplexedHandler(19, output);
        handler.accept(new k4.a_2(Arrays.asList("early"), 0, 999));
        handler.accept(new k4.a_2(Arrays.asList("late"), 500, 600));
        // Both samples are kept in c, but only the second, built with 500 and 600, is written; the
        // first, built with 0 and 999, is not.
        assertEquals(2, output.c.size());
        assertEquals(Arrays.asList(output.c.get(1)), output.written);
        assertEquals(500, output.written.get(0).a);
    }

    @Test
    public void cuesAreAddedToTheListBuilder() {
        u5.g0_2 builder = new u5.g0_2();
        k4.a_2 cues = new k4.a_2(Arrays.asList("hello"), 0, 1000);
        new MultiplexedHandler(3, builder).accept(cues);
        // Kind 3 with a builder adds the cues object itself to the builder's list.
        assertEquals(Arrays.asList(cues), builder.f());
    }

    @Test
    public void observableFetchCompletesWithItsValueOnTheMainThread() throws Exception {
        a1.k0 observable = new a1.k0();
        observable.a = "idle";
        ListenableFuture<Object> fetch = CallbackToFutureAdapter.getFuture(new MultiplexedHandler(3, observable));
        // The value is not read straight away; the future completes only once the main looper runs
        // its queued work.
        assertFalse(fetch.isDone());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("idle", fetch.get());
    }

    @Test
    public void trackInfosAreOnePerTrackOfTheGroup() {
        i3.k_2 parameters = new i3.k_2();
        // Three support values yield three infos, one per entry of the array.
        List<Object> infos = new MultiplexedHandler(0, parameters).a(2, new i2.u0_2(2, 3), new int[] {4, 3, 0});
        assertEquals(3, infos.size());
        i3.h_2 last = (i3.h_2) infos.get(2);
        assertEquals(2, last.a);
        assertEquals(2, last.c);
        assertEquals(0, last.e);
    }

    /**
     * The field initializer sets made to 1, so an object with 0 shows that no constructor code
     * ran.
     */
    static class Counted {
        int made = 1;
    }

    @Test
    public void gsonConstructorsBuildInstances() throws Exception {
        // Kind 4 calls the given constructor, so the initializer runs and made is 1.
        Counted made = (Counted) new MultiplexedHandler(4, Counted.class.getDeclaredConstructor()).b();
        assertEquals(1, made.made);
        // Kind 5 creates an instance from the Class without running the initializer, so made stays
        // at its default 0.
        Counted allocated = (Counted) new MultiplexedHandler(5, Counted.class).b();
        assertEquals(0, allocated.made);
    }
}
