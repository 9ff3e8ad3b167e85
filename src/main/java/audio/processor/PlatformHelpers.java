/*
 * Abstract hooks, left to subclasses, for reflective member lookup and typeface creation, plus a
 * set of static platform helpers. The helpers cover rotation arithmetic, argument and range
 * checks, and permission checks and requests adjusted for pre-API-33 notification handling. They
 * also cover camera id lookup by lens facing and cached AudioManager access. Further helpers
 * register Pigeon message channels for ImageCapture, VideoCapture and the instance manager, and
 * dry-run a use-case binding. The static fields audioManager and cameraUseCaseAdapterProvider are
 * shared state. simulateAddUseCases needs the provider to be assigned before it is called.
 */
package audio.processor;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCharacteristics;
import android.media.AudioManager;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Range;
import android.util.TypedValue;

import adapter.StreamSpecResult;
import adapter.UseCaseAdapter;
import adapter.UseCaseAdapterException;

import camera.CameraConfig;
import camera.CameraConfigs;
import camera.CameraInfo;
import camera.CameraRepository;
import camera.ConfigFactory;
import camera.ConfigurableCamera;
import camera.ConfiguredCameraInfo;
import camera.InternalCamera;


import common.Coordinator;
import app.camerax.Preconditions;
import app.camerax.TextFormatter;

import device.CameraDevices;

import errors.ErrorReporter;

import fallback.FallbackOptions;

import feature.FeatureGroup;

import fontprovider.FontInfo;

import fontres.FontFamilyEntry;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import jobs.CharacteristicsWrapper;


import media.BackgroundExecutor;
import media.BlockingSignal;
import media.LogTags;

import metadata.CameraIdChecks;
import metadata.DoNotDisturbException;
import metadata.LensFacingEntry;

import notification.NotificationHelper;

import pipeline.MessageChannel;

import plugin.Codec;
import io.flutter.plugin.common.BinaryMessenger;
import plugin.SurfaceManager;

import selection.TrackSelection;

import session.LayoutSettings;
import session.SessionSettings;

import tasks.PostedTask;

import text.StringMatcher;

import util.Failures;
import app.util.StringConcat;
import util.ImageCaptureApi;
import util.ImageCaptureHandler;
import util.InstanceManagerApi;
import util.InstanceManagerDefaults;
import util.InstanceManagerHandler;
import app.util.PigeonCodec;
import util.VideoCaptureApi;
import util.VideoCaptureHandler;
import kotlin.Lazy;
import androidx.camera.core.Logger;

public abstract class PlatformHelpers {
    public static AudioManager audioManager;
    public static MessageChannel cameraUseCaseAdapterProvider;

    public PlatformHelpers() {
        new ConcurrentHashMap<>();
    }

    public abstract Method getMethod(Class<?> cls, Field field);

    public abstract Constructor getConstructor(Class<?> cls);

    public abstract String[] getFieldNames(Class<?> cls);

    public abstract boolean isRecord(Class<?> cls);

    public PlatformHelpers(int api) {
    }

    public abstract Typeface createFromFontFamily(Context context, FontFamilyEntry family, Resources resources, int i);

    public abstract Typeface createFromFontFiles(Context context, FontInfo[] fonts, int i);

    public abstract Typeface createFromResourceFile(Context context, Resources resources, int i, String str);

    /**
     * Subclasses that support fallback font lists override this; the base version always throws.
     */
    public Typeface createFontWithFallback(Context context, List<FontInfo> list, int style) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    /**
     * Maps surface rotation constants 0 to 3 onto 0, 90, 180 and 270 degrees. Any other value goes
     * to Failures.illegalArgument, and 0 is returned if that call comes back.
     */
    public static int surfaceRotationToDegrees(int surfaceRotation) {
        int i;
        if (surfaceRotation == 0) {
            i = 0;
        } else if (surfaceRotation == 1) {
            i = 90;
        } else if (surfaceRotation == 2) {
            i = 180;
        } else if (surfaceRotation == 3) {
            i = 270;
        } else {
            Failures.illegalArgument(StringConcat.concat("Unsupported surface rotation: ", surfaceRotation));
            return 0;
        }
        return i;
    }

    /**
     * Only the low 32 bits of the elapsed difference are kept, so a counter that wrapped still
     * yields a small positive step. For example, old 0xFFFFFFF0 and current 0x10 give a difference
     * of 32. The difference is passed to LogTags.scale with 1000000 and the divisor, rounding
     * down, and the result is added to currentTimeNs.
     */
    public static long advanceTimestamp(long currentTimeNs, long currentElapsedSnapshotNs, long oldElapsedSnapshotNs, int divisor) {
        return currentTimeNs + LogTags.scale((currentElapsedSnapshotNs - oldElapsedSnapshotNs) & 4294967295L, 1000000L, divisor, RoundingMode.DOWN);
    }

    public static void checkNonNegative(long value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " (" + value + ") must be >= 0");
        }
    }

    /**
     * Out-of-range indices raise IndexOutOfBoundsException, while a reversed range goes to
     * Failures.illegalArgument. Equal indices pass and describe an empty range.
     */
    public static void checkRangeBounds(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        } else if (fromIndex <= toIndex) {
        } else {
            Failures.illegalArgument(TextFormatter.format(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
        }
    }

    public static void checkRoundingNecessary(boolean roundingUnnecessary) {
        if (!roundingUnnecessary) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    /**
     * Before API 33, POST_NOTIFICATIONS is not a runtime permission, so its "grant" is answered by
     * whether notifications are enabled. Every other permission is checked for this process's pid
     * and uid.
     */
    public static int checkSelfPermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, permission)) {
            return new NotificationHelper(context).manager.areNotificationsEnabled() ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    /**
     * Accepts only 0 to 255, since any higher bit or a negative sign makes the shift non-zero. The
     * cast then yields a signed byte, so 200 becomes -56.
     */
    public static byte toByteExact(long value) {
        Preconditions.checkArgument(value >> 8 == 0, "out of range: %s", value);
        return (byte) value;
    }

    /**
     * Counts the tracks excluded at the current elapsed realtime. Both that count and the total
     * track count go into the returned FallbackOptions.
     */
    public static FallbackOptions createBufferStats(TrackSelection trackSelection) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int length = trackSelection.length();
        int excludedCount = 0;
        for (int i = 0; i < length; i++) {
            if (trackSelection.isExcluded(elapsedRealtime, i)) {
                excludedCount++;
            }
        }
        return new FallbackOptions(1, 0, length, excludedCount);
    }

    /**
     * Only back and front facing are handled; null or any other facing yields null. For back
     * facing, id "1" is returned when camera "0" reports back facing. For front facing, id "0" is
     * returned when camera "1" reports front facing. The error log names the result the camera id
     * to skip. A DoNotDisturbException is logged when error logging is enabled, and null is
     * returned.
     */
    public static String findCameraIdByLensFacing(CameraDevices cameraDevices, Integer facing) {
        if (facing != null) {
            try {
                if (facing.intValue() == CameraCharacteristics.LENS_FACING_BACK) {
                    CameraIdChecks.checkId("0");
                    Integer lensFacing = (Integer) ((CharacteristicsWrapper) CameraDevices.getCharacteristics(cameraDevices, "0")).get(CameraCharacteristics.LENS_FACING);
                    if (lensFacing != null && lensFacing.intValue() == CameraCharacteristics.LENS_FACING_BACK) {
                        return "1";
                    }
                    return null;
                } else if (facing.intValue() == CameraCharacteristics.LENS_FACING_FRONT) {
                    CameraIdChecks.checkId("1");
                    Integer lensFacing2 = (Integer) ((CharacteristicsWrapper) CameraDevices.getCharacteristics(cameraDevices, "1")).get(CameraCharacteristics.LENS_FACING);
                    if (lensFacing2 != null && lensFacing2.intValue() == CameraCharacteristics.LENS_FACING_FRONT) {
                        return "0";
                    }
                    return null;
                }
            } catch (DoNotDisturbException exception) {
                if (Logger.isLogLevelEnabled("CXCP", Log.ERROR)) {
                    Log.e("CXCP", "Received Do Not Disturb exception while deciding camera id to skip. Please turn off Do Not Disturb mode");
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Linear search returning the first entry whose facing matches, or null when none does.
     */
    public static LensFacingEntry findCameraFacingEntry(int facing) {
        Object entry;
        Iterator it = LensFacingEntry.ENTRIES.iterator();
        while (true) {
            if (!it.hasNext()) {
                entry = null;
                break;
            }
            entry = it.next();
            if (((LensFacingEntry) entry).facing == facing) {
                break;
            }
        }
        return (LensFacingEntry) entry;
    }

    /**
     * Returns the attribute id itself, not the resolved resource, when the theme resolves it to a
     * non-zero resource id. Otherwise it returns the default attribute.
     */
    public static int resolveAttributeOrDefault(Context context, int themeAttrId, int defaultStyleAttrId) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(themeAttrId, value, true);
        return value.resourceId != 0 ? themeAttrId : defaultStyleAttrId;
    }

    /**
     * The method lock and the inner block share the same class monitor, so concurrent callers are
     * fully serialized.
     */
    public static synchronized AudioManager getAudioManager(Context context) {
        synchronized (PlatformHelpers.class) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                audioManager = null;
            }
            AudioManager cached = audioManager;
            if (cached != null) {
                return cached;
            }
            Looper looper = Looper.myLooper();
            // Threads without a looper, and the main thread, fetch the service directly; only
            // other looper threads go through the executor.
            if (looper != null && looper != Looper.getMainLooper()) {
                // Off the main thread: fetch the service on the background executor and wait for it.
                BlockingSignal signal = new BlockingSignal();
                BackgroundExecutor.get().execute(new PostedTask(14, applicationContext, signal));
                signal.block();
                AudioManager fetched = audioManager;
                // getClass serves as a null check and throws if no manager was stored by the time
                // the signal released.
                fetched.getClass();
                return fetched;
            }
            AudioManager systemService = (AudioManager) applicationContext.getSystemService(Context.AUDIO_SERVICE);
            audioManager = systemService;
            systemService.getClass();
            return systemService;
        }
    }

    /**
     * Facing opposite to the reference, the source is offset back by the destination and brought
     * into 0 to 359. For example, dest 90 and source 0 give 270. Same facing adds both, so dest 90
     * and source 270 give 0.
     */
    public static int getRelativeImageRotation(int destRotationDegrees, int sourceRotationDegrees, boolean isOppositeFacing) {
        int result;
        if (isOppositeFacing) {
            result = ((sourceRotationDegrees - destRotationDegrees) + 360) % 360;
        } else {
            result = (destRotationDegrees + sourceRotationDegrees) % 360;
        }
        if (Logger.isLogLevelEnabled("CameraOrientationUtil", Log.VERBOSE)) {
            Logger.d("CameraOrientationUtil", "getRelativeImageRotation: destRotationDegrees=" + destRotationDegrees + ", sourceRotationDegrees=" + sourceRotationDegrees + ", isOppositeFacing=" + isOppositeFacing + ", result=" + result);
        }
        return result;
    }

    /**
     * Compares the device model, upper-cased with the root locale so the result is independent of
     * the user's locale, against each entry. An empty list returns false.
     */
    public static boolean isModelIn(List<String> list) {
        for (String model : list) {
            String str = Build.MODEL;
            str.getClass();
            String upperCase = str.toUpperCase(Locale.ROOT);
            upperCase.getClass();
            if (StringMatcher.matches(upperCase, model, false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * As a signed byte, UTF-8 continuation bytes 0x80 to 0xBF fall in -128 to -65, so anything
     * above -65 is not a continuation byte.
     */
    public static boolean isNonContinuationByte(byte b) {
        return b > -65;
    }

    /**
     * Rejects null or empty entries before any request is made. Before API 33 it removes
     * POST_NOTIFICATIONS, keeping the remaining order. For example, CAMERA plus POST_NOTIFICATIONS
     * on API 32 requests only CAMERA.
     */
    public static void requestPermissionsSkippingNotifications(Activity activity, String[] permissions, int requestCode) {
        String[] filtered;
        HashSet skipped = new HashSet();
        for (int i = 0; i < permissions.length; i++) {
            if (TextUtils.isEmpty(permissions[i])) {
                Failures.illegalArgument(StringConcat.appendAll(new StringBuilder("Permission request for permissions "), Arrays.toString(permissions), " must not contain null or empty values"));
                return;
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, permissions[i])) {
                skipped.add(Integer.valueOf(i));
            }
        }
        int size = skipped.size();
        if (size > 0) {
            filtered = new String[permissions.length - size];
        } else {
            filtered = permissions;
        }
        if (size > 0) {
            // If every entry was a skipped notification permission, nothing is requested at all.
            if (size == permissions.length) {
                return;
            }
            int next = 0;
            for (int i = 0; i < permissions.length; i++) {
                if (!skipped.contains(Integer.valueOf(i))) {
                    filtered[next] = permissions[i];
                    next++;
                }
            }
        }
        activity.requestPermissions(filtered, requestCode);
    }

    /**
     * Binds four ImageCapture channels; the number given to each ImageCaptureHandler selects which
     * operation it serves. A null api clears all four handlers, and the default codec is then used
     * only for building the channels.
     */
    public static void setUpImageCaptureMessages(BinaryMessenger messenger, ImageCaptureApi api) {
        messenger.getClass();
        Codec codec = api != null ? api.registrar.getCodec() : new PigeonCodec(0);
        MessageChannel channel = new MessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.ImageCapture.pigeon_defaultConstructor", codec, null, 8, false);
        if (api != null) {
            channel.setMessageHandler(new ImageCaptureHandler(api, 0));
        } else {
            channel.setMessageHandler(null);
        }
        MessageChannel channel2 = new MessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.ImageCapture.setFlashMode", codec, null, 8, false);
        if (api != null) {
            channel2.setMessageHandler(new ImageCaptureHandler(api, 1));
        } else {
            channel2.setMessageHandler(null);
        }
        MessageChannel channel3 = new MessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.ImageCapture.takePicture", codec, null, 8, false);
        if (api != null) {
            channel3.setMessageHandler(new ImageCaptureHandler(api, 2));
        } else {
            channel3.setMessageHandler(null);
        }
        MessageChannel channel4 = new MessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.ImageCapture.setTargetRotation", codec, null, 8, false);
        if (api != null) {
            channel4.setMessageHandler(new ImageCaptureHandler(api, 3));
            return;
        }
        channel4.setMessageHandler(null);
    }

    /**
     * Binds the two instance-manager channels using the shared lazily created codec. A null api
     * clears both handlers.
     */
    public static void setUpInstanceManager(BinaryMessenger messenger, InstanceManagerApi api) {
        messenger.getClass();
        Lazy codec = InstanceManagerDefaults.codec;
        MessageChannel channel = new MessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.PigeonInternalInstanceManager.removeStrongReference", (Codec) codec.getValue(), null, 8, false);
        if (api != null) {
            channel.setMessageHandler(new InstanceManagerHandler(api, 0));
        } else {
            channel.setMessageHandler(null);
        }
        MessageChannel channel2 = new MessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.PigeonInternalInstanceManager.clear", (Codec) codec.getValue(), null, 8, false);
        if (api != null) {
            channel2.setMessageHandler(new InstanceManagerHandler(api, 1));
            return;
        }
        channel2.setMessageHandler(null);
    }

    /**
     * Binds three VideoCapture channels in the same pattern as the ImageCapture set; a null api
     * clears their handlers.
     */
    public static void setUpVideoCaptureMessages(BinaryMessenger messenger, VideoCaptureApi api) {
        messenger.getClass();
        Codec codec = api != null ? api.registrar.getCodec() : new PigeonCodec(0);
        MessageChannel channel = new MessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.VideoCapture.withOutput", codec, null, 8, false);
        if (api != null) {
            channel.setMessageHandler(new VideoCaptureHandler(api, 0));
        } else {
            channel.setMessageHandler(null);
        }
        MessageChannel channel2 = new MessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.VideoCapture.getOutput", codec, null, 8, false);
        if (api != null) {
            channel2.setMessageHandler(new VideoCaptureHandler(api, 1));
        } else {
            channel2.setMessageHandler(null);
        }
        MessageChannel channel3 = new MessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.VideoCapture.setTargetRotation", codec, null, 8, false);
        if (api != null) {
            channel3.setMessageHandler(new VideoCaptureHandler(api, 2));
            return;
        }
        channel3.setMessageHandler(null);
    }

    /**
     * Checks whether the given use cases could be bound without binding them. It builds a
     * throwaway adapter for the camera with the session's effects and frame rate range. It then
     * merges already attached use cases with the new ones and resolves stream specs for the
     * combination. A resolution failure surfaces as UseCaseAdapterException; returning normally
     * means the combination resolved.
     */
    public static final void simulateAddUseCases(CameraInfo cameraInfo, SessionSettings sessionSettings, FeatureGroup featureGroup) throws UseCaseAdapterException {
        MessageChannel provider = cameraUseCaseAdapterProvider;
        if (provider != null) {
            String cameraId = cameraInfo.getCameraId();
            cameraId.getClass();
            InternalCamera camera = ((CameraRepository) provider.cameraRepository).getCamera(cameraId);
            UseCaseAdapter adapter = new UseCaseAdapter(camera, null, new ConfiguredCameraInfo(camera.getInfo(), CameraConfigs.DEFAULT), null, LayoutSettings.DEFAULT, LayoutSettings.DEFAULT, (Coordinator) provider.coordinator, (SurfaceManager) provider.surfaceManager, (ConfigFactory) provider.configFactory);
            synchronized (adapter.lock) {
            }
            List effects = (List) sessionSettings.effects;
            synchronized (adapter.lock) {
                adapter.effects = effects;
            }
            synchronized (adapter.lock) {
            }
            Range frameRateRange = (Range) sessionSettings.frameRateRange;
            synchronized (adapter.lock) {
                adapter.frameRateRange = frameRateRange;
            }
            List useCases = (List) sessionSettings.useCases;
            Logger.d("CameraUseCaseAdapter", "simulateAddUseCases: appUseCasesToAdd = " + useCases + ", featureGroup = " + featureGroup);
            StreamSpecResult result;
            synchronized (adapter.lock) {
                ConfigurableCamera primaryCamera = adapter.camera;
                CameraConfig cameraConfig = adapter.cameraConfig;
                primaryCamera.setConfig(cameraConfig);
                ConfigurableCamera secondaryCamera = adapter.secondaryCamera;
                if (secondaryCamera != null) {
                    secondaryCamera.setConfig(cameraConfig);
                }
                // LinkedHashSet keeps attached use cases first, in order, and drops duplicates of
                // ones already attached.
                LinkedHashSet useCaseSet = new LinkedHashSet<>(adapter.attachedUseCases);
                useCaseSet.addAll(useCases);
                // Feature-group settings are applied to the use-case configs temporarily; the
                // returned originals are restored in the finally block whether resolution succeeds
                // or throws.
                HashMap originalConfigs = UseCaseAdapter.applyFeatureGroup(useCaseSet, featureGroup);
                try {
                    result = adapter.resolveStreamSpecs(useCaseSet, adapter.secondaryCamera != null);
                } catch (IllegalArgumentException e) {
                    throw new UseCaseAdapterException(e);
                } finally {
                    UseCaseAdapter.restoreUseCaseConfigs(originalConfigs);
                }
            }
            result.getClass();
            return;
        }
        // Reached only when no provider was assigned.
        ErrorReporter.illegalState("mCameraUseCaseAdapterProvider must be initialized first!");
    }
}
