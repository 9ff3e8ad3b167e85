/*
 * Checks CompletionCallback, whose constructor arguments select what invoke does with the outcome
 * it is given. A null argument means success and a Throwable means failure. The outcome goes to
 * another u8.q_2 instance, to a CallbackToFutureAdapter completer, or to a list of waiters held by
 * a control. Kind 3 instead merges a use-case config from a map entry.
 */
package app.camerax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import org.junit.Test;
import kotlin.Unit;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public class CompletionCallbackTest {
    /**
     * Returns an instance already completed with value, so invoke(null) has a value to read and
     * forward.
     */
    private static u8.q_2 completed(Object value) {
        u8.q_2 deferred = new u8.q_2();
        deferred.complete(value);
        return deferred;
    }

    @Test
    public void deferredOutcomeIsPassedToTheCompletableDeferred() {
        u8.q_2 target = new u8.q_2();
        // Passing null to invoke forwards the source's value, "frame", to the target.
        new CompletionCallback(0, completed("frame"), target).invoke(null);
        assertEquals("frame", target.getCompleted());

        u8.q_2 failed = new u8.q_2();
        IllegalStateException error = new IllegalStateException("closed");
        // A non-null Throwable fails the target with that exact instance, not a copy or wrapper.
        new CompletionCallback(0, new u8.q_2(), failed).invoke(error);
        assertSame(error, failed.getCompletionExceptionOrNull());

        u8.q_2 cancelled = new u8.q_2();
        // A CancellationException cancels the target instead of failing it.
        new CompletionCallback(0, new u8.q_2(), cancelled).invoke(new CancellationException("stop"));
        assertTrue(cancelled.isCancelled());
    }

    @Test
    public void deferredOutcomeCompletesTheCompleter() throws Exception {
        CallbackToFutureAdapter.Completer[] completer = new CallbackToFutureAdapter.Completer[1];
        // getFuture runs this lambda before it returns, so completer[0] is set before the callback
        // below uses it.
        ListenableFuture<Object> future = CallbackToFutureAdapter.getFuture(c -> {
            completer[0] = c;
            return "deferred";
        });
        // With a completer, success passes on the source's value, 7, as the future's result.
        new CompletionCallback(completer[0], completed(7)).invoke(null);
        assertEquals(7, future.get());

        ListenableFuture<Object> failing = CallbackToFutureAdapter.getFuture(c -> {
            completer[0] = c;
            return "deferred";
        });
        // A failure is set on the completer, so get() throws ExecutionException with this
        // exception as its cause.
        new CompletionCallback(completer[0], new u8.q_2()).invoke(new IllegalStateException("gone"));
        try {
            failing.get();
            fail();
        } catch (ExecutionException e) {
            assertEquals("gone", e.getCause().getMessage());
        }
    }

    @Test
    public void useCaseConfigIsMergedFromItsPairOrRequired() {
        d0.k2_2 useCase = new d0.k2_2();
        CameraInfoInternal cameraInfo = new CameraInfoInternal() { };
        HashMap<Object, Object> configs = new HashMap<>();
        configs.put(useCase, new p0.d("extended", "default"));
        // Kind 3 looks up the use case in the map and combines the two strings of its entry with
        // the camera info in one j0.w2_2.
        j0.w2_2 config = (j0.w2_2) new CompletionCallback(3, configs, cameraInfo).invoke(useCase);
        assertSame(cameraInfo, config.cameraInfo);
        assertEquals("extended", config.extendedConfig);
        assertEquals("default", config.defaultConfig);
        try {
            // A use case with no map entry raises IllegalArgumentException with this exact
            // message, which the catch block checks.
            new CompletionCallback(3, configs, cameraInfo).invoke(new d0.k2_2());
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Required value was null.", e.getMessage());
        }
    }

    @Test
    public void allWaitersOf3aGetTheOutcomeAndLeaveTheControl() {
        camerax.z1 control = new camerax.z1(null, null, null);
        u8.q_2 first = new u8.q_2();
        u8.q_2 second = new u8.q_2();
        List<Object> waiters = new ArrayList<>(Arrays.asList(first, second));
        // The control also holds an unrelated entry, so the test can check that only the given
        // waiters are removed.
        control.f.addAll(waiters);
        control.f.add("other");
        IllegalStateException error = new IllegalStateException("Camera is not active.");
        // Kind 4 fails each waiter in the list with the same error instance.
        new CompletionCallback(4, waiters, control).invoke(error);
        assertSame(error, first.getCompletionExceptionOrNull());
        assertSame(error, second.getCompletionExceptionOrNull());
        // Only "other" is left, so the handled waiters are removed from control.f.
        assertEquals(Arrays.asList("other"), control.f);

        u8.q_2 third = new u8.q_2();
        new CompletionCallback(4, new ArrayList<>(Arrays.asList(third)), control).invoke(null);
        // On success each waiter is completed with Unit.INSTANCE, not with a value taken from
        // elsewhere.
        assertSame(Unit.INSTANCE, third.getCompleted());
    }
}
