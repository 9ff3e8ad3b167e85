/*
 * Checks the static helpers gathered in CameraUtils: lenient template formatting, precondition
 * checks and their exact messages, closing that attaches suppressed exceptions, Kotlin-style range
 * and result helpers, a reflection guard, a per-key instance registry, a quirk-gated flash check
 * and the registration of message channels. The tests run under Robolectric so that Android types
 * such as CaptureRequest keys can be used. The flash test changes the process-wide quirk list, and
 * its finally block empties that list again so later tests start clean.
 */
package camerax;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.compat.quirk.StillCaptureFlashStopRepeatingQuirk;

import app.util.PigeonCodec;

import capture.CaptureConfigInfo;
import capture.ControlState;
import config.ConfigKey;
import io.flutter.plugin.common.RecordingMessenger;
import quirks.Quirks;
import result.ErrorResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraUtilsTest {
    @Test
    public void lenientFormatting() {
        // Arguments left over after the placeholders are filled are appended in square brackets,
        // and a null argument prints as null.
        assertEquals("a 1 b [2, null]", CameraUtils.formatTemplate("a %s b", 1, 2, null));
        // With no arguments the template comes back unchanged, with its placeholder still in
        // place.
        assertEquals("x %s", CameraUtils.formatTemplate("x %s"));
        // An argument whose toString throws must not break the formatting; its slot shows the
        // class name, an @ and the exception type instead.
        Object broken = new Object() {
            @Override public String toString() {
                throw new IllegalStateException();
            }
        };
        String text = CameraUtils.formatTemplate("%s", broken);
        assertTrue(text, text.startsWith("<" + broken.getClass().getName() + "@"));
        assertTrue(text, text.endsWith(" threw java.lang.IllegalStateException>"));
    }

    @Test
    public void preconditions() {
        // The message is only used when the condition fails.
        CameraUtils.checkArgument("unused", true);
        assertEquals("bad", assertThrows(IllegalArgumentException.class, () -> CameraUtils.checkArgument("bad", false)).getMessage());
        assertEquals("late", assertThrows(IllegalStateException.class, () -> CameraUtils.checkState("late", false)).getMessage());
        assertEquals("none", assertThrows(NullPointerException.class, () -> CameraUtils.checkNotNull(null, "none")).getMessage());
        // The message names the value, the inclusive bounds and the side that was crossed: 5 above
        // 3 is too high, and -1 below 0 is too low.
        assertEquals("n is out of range of [0, 3] (too high)",
                assertThrows(IllegalArgumentException.class, () -> CameraUtils.checkInRange(5, 0, 3, "n")).getMessage());
        assertEquals("n is out of range of [0, 3] (too low)",
                assertThrows(IllegalArgumentException.class, () -> CameraUtils.checkInRange(-1, 0, 3, "n")).getMessage());
        // NaN and the infinities are reported with different messages.
        assertEquals("f must not be NaN", assertThrows(IllegalArgumentException.class, () -> CameraUtils.checkFinite(Float.NaN, "f")).getMessage());
        assertEquals("f must not be infinite",
                assertThrows(IllegalArgumentException.class, () -> CameraUtils.checkFinite(Float.NEGATIVE_INFINITY, "f")).getMessage());
        // This is CameraUtils' own assertTrue, and it fails with IllegalStateException rather than
        // a JUnit failure.
        assertThrows(IllegalStateException.class, () -> CameraUtils.assertTrue(false));
    }

    @Test
    public void closeQuietlyAddsACloseFailureToTheCauseOrRethrowsIt() {
        IOException closeFailure = new IOException("close");
        AutoCloseable failing = () -> {
            throw closeFailure;
        };
        RuntimeException cause = new RuntimeException("read");
        // With a pending cause, the close failure is attached to it as a suppressed exception and
        // nothing is thrown. With a null cause, the very same exception is rethrown.
        CameraUtils.closeQuietly(failing, cause);
        assertArrayEquals(new Throwable[] {closeFailure}, cause.getSuppressed());
        Exception thrown = assertThrows(Exception.class, () -> CameraUtils.closeQuietly(failing, null));
        assertSame(closeFailure, thrown);
    }

    @Test
    public void kotlinStdlibHelpers() {
        // 2 and 36 are the inclusive bounds of the accepted radix, so 37 is refused.
        CameraUtils.checkRadix(2);
        CameraUtils.checkRadix(36);
        assertEquals("radix 37 was not in valid range 2..36",
                assertThrows(IllegalArgumentException.class, () -> CameraUtils.checkRadix(37)).getMessage());
        // 15 is clamped to 10 and -3 to 0, and a minimum above the maximum is an argument error.
        assertEquals(10, CameraUtils.coerceIn(15, 0, 10));
        assertEquals(0, CameraUtils.coerceIn(-3, 0, 10));
        assertThrows(IllegalArgumentException.class, () -> CameraUtils.coerceIn(1, 2, 0));
        IOException failure = new IOException();
        // A plain value passes through, while an ErrorResult rethrows the exact exception it
        // wraps.
        CameraUtils.throwOnFailure("value");
        assertSame(failure, assertThrows(IOException.class, () -> CameraUtils.throwOnFailure(new ErrorResult(failure))));
    }

    @Test
    public void passesReflectionGuardReturnsTheCheckOrFalseWhenAClassIsMissing() {
        // The guard returns the supplier's answer, but a ClassNotFoundException thrown inside it
        // turns into false instead of propagating.
        assertTrue(CameraUtils.passesReflectionGuard("m", () -> true));
        assertFalse(CameraUtils.passesReflectionGuard("m", () -> false));
        assertFalse(CameraUtils.passesReflectionGuard("m", () -> {
            // Lets the checked ClassNotFoundException escape a lambda that cannot declare it.
            CameraUtilsTest.<RuntimeException>sneaky(new ClassNotFoundException());
            return true;
        }));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneaky(Throwable t) throws T {
        throw (T) t;
    }

    @Test
    public void getOrCreateInstanceKeepsOneInstancePerKey() {
        // The same key with the same config returns the same instance; the same key with a
        // different config fails with a generic check message.
        ConfigKey config = new ConfigKey() {};
        assertSame(CameraUtils.getOrCreateInstance("k", config), CameraUtils.getOrCreateInstance("k", config));
        assertEquals("Check failed.",
                assertThrows(IllegalStateException.class, () -> CameraUtils.getOrCreateInstance("k", new ConfigKey() {})).getMessage());
    }

    @Test
    public void needsFlashStopWorkaroundOnlyWithTheQuirkAndBothFlashSettings() {
        // One config carries a ControlState of 2, and the other only sets CONTROL_AE_MODE to 3 in
        // its options.
        ArrayList<Object> configs = new ArrayList<>(List.of(
                new CaptureConfigInfo(new ControlState(2), Map.of()),
                new CaptureConfigInfo(null, Map.of(CaptureRequest.CONTROL_AE_MODE, 3))));
        // Without the quirk installed, the answer is false whatever the configs hold.
        assertFalse(CameraUtils.needsFlashStopWorkaround(configs));
        // The quirk list is shared across the process, so the finally block clears it for the
        // other tests.
        Quirks.instance().all.add(new StillCaptureFlashStopRepeatingQuirk());
        try {
            assertTrue(CameraUtils.needsFlashStopWorkaround(configs));
            // Dropping the second config leaves only one of the two settings, which is not enough.
            configs.remove(1);
            assertFalse(CameraUtils.needsFlashStopWorkaround(configs));
        } finally {
            Quirks.instance().all.clear();
        }
    }

    @Test
    public void processCameraProviderChannelsAreRegisteredAndClearedByName() {
        RecordingMessenger messenger = new RecordingMessenger();
        // RecordingMessenger keeps each registered handler under its channel name.
        Map<String, Object> handlers = messenger.handlers;
        CameraUtils.setUpProcessCameraProviderMessages(messenger, new MessageOptions(() -> new PigeonCodec(0)));
        // Each channel name is this prefix plus a method name, six in all.
        String prefix = "dev.flutter.pigeon.camera_android_camerax.ProcessCameraProvider.";
        assertEquals(Set.of(prefix + "getInstance", prefix + "getAvailableCameraInfos", prefix + "bindToLifecycle",
                prefix + "isBound", prefix + "unbind", prefix + "unbindAll"), handlers.keySet());
        // Null options clear every channel registered above, which leaves the map empty.
        CameraUtils.setUpProcessCameraProviderMessages(messenger, null);
        assertTrue(handlers.isEmpty());
    }
}
