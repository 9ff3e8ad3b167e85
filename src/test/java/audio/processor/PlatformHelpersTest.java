/*
 * Tests static helpers in PlatformHelpers under Robolectric. Covered are fetching the audio
 * manager from a looper thread, permission checks and requests that treat the notification
 * permission differently below API 33, rotation math, argument checks, timestamp scaling, buffer
 * stats, camera lookup by lens facing, model matching and Flutter channel setup. runOnSdk fakes
 * Build.VERSION.SDK_INT for one block.
 */
package audio.processor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import app.util.MainThreadRegistrar;

import device.CameraDevices;
import fallback.FallbackOptions;
import io.flutter.plugin.common.RecordingMessenger;
import jobs.CharacteristicsWrapper;
import metadata.DoNotDisturbException;
import selection.TrackSelection;
import util.VideoCaptureApi;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlatformHelpersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * SDK_INT is a static final field, so it is set through reflection; the finally block restores
     * it even when an assertion throws, so the fake value never leaks into later tests.
     */
    private static void runOnSdk(int sdk, Runnable body) {
        int saved = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        try {
            body.run();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", saved);
        }
    }

    @Test
    public void getAudioManagerFromALooperThreadWaitsForThePostedTask() throws Exception {
        HandlerThread thread = new HandlerThread("caller");
        thread.start();
        CompletableFuture<AudioManager> fetched = new CompletableFuture<>();
        // The call runs on a HandlerThread's looper, not the test thread, and must still return
        // the application's audio manager within the ten-second wait.
        new Handler(thread.getLooper()).post(() -> fetched.complete(PlatformHelpers.getAudioManager(app)));
        assertSame(app.getSystemService(Context.AUDIO_SERVICE), fetched.get(10, TimeUnit.SECONDS));
        thread.quit();
        assertSame(app.getSystemService(Context.AUDIO_SERVICE), PlatformHelpers.getAudioManager(app));
    }

    @Test
    public void checkSelfPermissionAsksThePackageOrBelow33TheNotificationSetting() {
        // -1 and 0 are PackageManager's PERMISSION_DENIED and PERMISSION_GRANTED.
        assertEquals(-1, PlatformHelpers.checkSelfPermission(app, "android.permission.CAMERA"));
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        assertEquals(0, PlatformHelpers.checkSelfPermission(app, "android.permission.CAMERA"));
        // At the default SDK, the notification permission is denied until it is granted.
        assertEquals(-1, PlatformHelpers.checkSelfPermission(app, "android.permission.POST_NOTIFICATIONS"));
        // Below 33, the answer follows whether notifications are enabled for the app.
        runOnSdk(32, () -> {
            assertEquals(0, PlatformHelpers.checkSelfPermission(app, "android.permission.POST_NOTIFICATIONS"));
            shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
            assertEquals(-1, PlatformHelpers.checkSelfPermission(app, "android.permission.POST_NOTIFICATIONS"));
        });
    }

    @Test
    public void rotationHelpers() {
        // Surface rotation 3 maps to 270 degrees; 4 falls outside the accepted values and is
        // rejected with the message shown.
        assertEquals(270, PlatformHelpers.surfaceRotationToDegrees(3));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> PlatformHelpers.surfaceRotationToDegrees(4));
        assertEquals("Unsupported surface rotation: 4", e.getMessage());
        // With the same two angles, setting the flag gives 180 and clearing it gives 0.
        assertEquals(180, PlatformHelpers.getRelativeImageRotation(90, 270, true));
        assertEquals(0, PlatformHelpers.getRelativeImageRotation(90, 270, false));
    }

    @Test
    public void requestPermissionsSkippingNotificationsDropsThemBelow33() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        runOnSdk(32, () -> {
            // Below 33, a request made only of the notification permission sends nothing.
            PlatformHelpers.requestPermissionsSkippingNotifications(activity, new String[] {"android.permission.POST_NOTIFICATIONS"}, 1);
            assertNull(shadowOf(activity).getLastRequestedPermission());
            PlatformHelpers.requestPermissionsSkippingNotifications(activity,
                    new String[] {"android.permission.POST_NOTIFICATIONS", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"}, 2);
        });
        // The second request went out with the notification permission removed and the others kept
        // in order.
        assertArrayEquals(new String[] {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> PlatformHelpers.requestPermissionsSkippingNotifications(activity, new String[] {"a", ""}, 3));
        assertEquals("Permission request for permissions [a, ] must not contain null or empty values", e.getMessage());
    }

    @Test
    public void argumentChecks() {
        assertEquals("fromIndex: 5 > toIndex: 3",
                assertThrows(IllegalArgumentException.class, () -> PlatformHelpers.checkRangeBounds(5, 3, 10)).getMessage());
        assertThrows(IndexOutOfBoundsException.class, () -> PlatformHelpers.checkRangeBounds(0, 11, 10));
        PlatformHelpers.checkRangeBounds(3, 3, 10);
        // 255 is accepted and comes back as the signed byte -1; 256 does not fit in eight bits and
        // is refused.
        assertEquals(-1, PlatformHelpers.toByteExact(255));
        assertEquals("out of range: 256",
                assertThrows(IllegalArgumentException.class, () -> PlatformHelpers.toByteExact(256)).getMessage());
        assertEquals("n (-1) must be >= 0",
                assertThrows(IllegalArgumentException.class, () -> PlatformHelpers.checkNonNegative(-1, "n")).getMessage());
    }

    @Test
    public void advanceTimestampScalesAWrappedCounterDelta() {
        // The counter wrapped from 0xFFFFFFF0 to 0x10, a delta of 0x20 = 32 ticks in 32-bit
        // arithmetic; with the last argument of 1000 that becomes 32000, added to the start value
        // 1000.
        assertEquals(1000 + 32000, PlatformHelpers.advanceTimestamp(1000, 0x10, 0xFFFFFFF0L, 1000));
    }

    @Test
    public void createBufferStatsCountsTheExcludedTracks() {
        // Of three tracks, every index except 1 is excluded, so two are counted as excluded.
        FallbackOptions options = PlatformHelpers.createBufferStats(new TrackSelection() {
            @Override public int length() {
                return 3;
            }

            @Override public boolean isExcluded(long nowMs, int index) {
                return index != 1;
            }
        });
        assertEquals(3, options.numberOfTracks);
        assertEquals(2, options.numberOfExcludedTracks);
    }

    @Test
    public void findCameraIdByLensFacingSkipsTheOtherIdWhenItAlreadyHasThatFacing() {
        CameraDevices devices = new CameraDevices();
        CharacteristicsWrapper camera0 = new CharacteristicsWrapper();
        camera0.values.put(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        devices.characteristics.put("0", camera0);
        // With only camera "0" known and facing back, a back lookup gives "1".
        assertEquals("1", PlatformHelpers.findCameraIdByLensFacing(devices, CameraCharacteristics.LENS_FACING_BACK));
        camera0.values.put(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        // Once camera "0" faces front, the same back lookup gives null.
        assertNull(PlatformHelpers.findCameraIdByLensFacing(devices, CameraCharacteristics.LENS_FACING_BACK));
        devices.characteristics.put("1", new CharacteristicsWrapper() {
            @Override public Object get(CameraCharacteristics.Key<?> key) {
                throw new DoNotDisturbException();
            }
        });
        // When reading camera "1" throws, the front lookup returns null instead of passing the
        // exception on.
        assertNull(PlatformHelpers.findCameraIdByLensFacing(devices, CameraCharacteristics.LENS_FACING_FRONT));
    }

    @Test
    public void isModelInMatchesTheUpperCasedModel() {
        // The entries are compared with Build.MODEL in upper case, so only the upper-cased model
        // matches and the lower-cased entry does not.
        assertTrue(PlatformHelpers.isModelIn(List.of("PIXEL", Build.MODEL.toUpperCase())));
        assertFalse(PlatformHelpers.isModelIn(List.of(Build.MODEL.toLowerCase())));
    }

    @Test
    public void simulateAddUseCasesNeedsTheProvider() {
        // With no use case adapter provider, the call throws IllegalStateException with this
        // message.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> PlatformHelpers.simulateAddUseCases(null, null, null));
        assertEquals("mCameraUseCaseAdapterProvider must be initialized first!", e.getMessage());
    }

    @Test
    public void videoCaptureChannelsAreRegisteredAndClearedByName() {
        // The messenger keeps registered handlers in a map keyed by channel name.
        RecordingMessenger messenger = new RecordingMessenger();
        Map<String, Object> handlers = messenger.handlers;
        PlatformHelpers.setUpVideoCaptureMessages(messenger, new VideoCaptureApi(new MainThreadRegistrar()));
        String prefix = "dev.flutter.pigeon.camera_android_camerax.VideoCapture.";
        // Exactly three channels are registered, all under the VideoCapture prefix.
        assertEquals(Set.of(prefix + "withOutput", prefix + "getOutput", prefix + "setTargetRotation"), handlers.keySet());
        // Passing null removes the handlers for the same names, leaving the map empty.
        PlatformHelpers.setUpVideoCaptureMessages(messenger, null);
        assertTrue(handlers.isEmpty());
    }
}
