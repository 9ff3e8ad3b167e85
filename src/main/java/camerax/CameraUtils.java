/*
 * Gathers static helpers for the camera plugin: argument and state checks that pass failures to
 * reporter classes, lazily created process-wide singletons, string formatting that tolerates
 * failing toString calls, quiet resource closing, and registration of Flutter Pigeon handlers for
 * CameraControl and ProcessCameraProvider. The singleton getters store their objects in static
 * fields on other classes, so once one is made every caller gets that same object.
 * needsFlashStopWorkaround combines the device quirk list with a list of capture configurations.
 * Subclasses supply the activity-result side through getResult, handleResult and register.
 */
package camerax;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;

import androidx.camera.camera2.compat.quirk.StillCaptureFlashStopRepeatingQuirk;

import activityresult.ActivityResultListener;
import camerax.ArgumentChecks;
import camerax.MessageOptions;
import app.util.PigeonCodec;
import camerax.OptionHandler;
import camerax.ProcessHandler;
import app.camerax.TextFormatter;
import capture.CaptureConfigInfo;
import capture.ControlState;
import capture.KeyedInstance;
import compat.CompatUtils;
import config.ConfigKey;
import errors.Failures;
import functions.Transform;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import pipeline.ImageReaderHolder;
import pipeline.MessageChannel;
import preconditions.NullChecks;
import quirks.Quirks;
import ranges.StepRange;
import reporting.ErrorReporter;
import result.ErrorResult;
import shared.ExecutorsCompat;
import shared.MainThreadDispatcher;
import shared.SharedHelper;
import shared.SharedInstance;
import shared.SharedManager;
import style.TypedStyle;
import styleable.StyleableAttrs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;
import kotlin.jvm.functions.Function0;

public abstract class CameraUtils implements ActivityResultListener {
   public CameraUtils() {
   }

   public CameraUtils(int ignored) {
   }

   /**
    * Lets any value through unless it is an ErrorResult, whose stored exception is then rethrown
    * unchecked, so checked exceptions escape without a throws clause.
    */
   public static final void throwOnFailure(Object value) {
      if (value instanceof ErrorResult) {
         throw sneakyThrow(((ErrorResult) value).exception);
      }
   }

   /**
    * Returns the check's Boolean result and logs the message under the ReflectionGuard tag when it
    * is false. If the check throws ClassNotFoundException or NoSuchMethodException, it logs the
    * message with a prefix naming the exception and returns false. Other exceptions propagate, and
    * a null result fails when unboxed.
    */
   public static final boolean passesReflectionGuard(String message, Function0<Object> check) {
      try {
         // The check may throw these reflection exceptions without declaring them.
         if (false) {
            throw (ClassNotFoundException) null;
         }
         if (false) {
            throw (NoSuchMethodException) null;
         }
         boolean passed = (Boolean) check.invoke();
         if (!passed) {
            Log.e("ReflectionGuard", message);
         }
         return passed;
      } catch (ClassNotFoundException e) {
         Log.e("ReflectionGuard", "ClassNotFound: ".concat(message));
      } catch (NoSuchMethodException e) {
         Log.e("ReflectionGuard", "NoSuchMethod: ".concat(message));
      }
      return false;
   }

   /**
    * Does nothing when the condition holds; otherwise passes the message to ArgumentChecks.fail.
    */
   public static void checkArgument(String message, boolean condition) {
      if (condition) {
         return;
      }
      ArgumentChecks.fail(message);
   }

   /**
    * maxImages caps how many images can be acquired from the reader at once, so consumers must
    * close acquired images to keep receiving new ones.
    */
   public static ImageReaderHolder createImageReader(int width, int height, int format, int maxImages) {
      return new ImageReaderHolder(ImageReader.newInstance(width, height, format, maxImages));
   }

   /**
    * Double-checked lazy creation: the unlocked read serves the common case, and the second check
    * inside the lock stops two threads that both saw null from each creating an instance.
    */
   public static SharedInstance getSharedInstance() {
      if (SharedInstance.instance != null) {
         return SharedInstance.instance;
      }
      synchronized (SharedInstance.class) {
         if (SharedInstance.instance == null) {
            SharedInstance.instance = new SharedInstance();
         }
      }
      return SharedInstance.instance;
   }

   /**
    * Both bounds are inclusive. Example: value 5 with range [0, 3] and name "index" throws "index
    * is out of range of [0, 3] (too high)"; value 3 passes.
    */
   public static void checkInRange(int value, int start, int endInclusive, String name) {
      if (value < start) {
         String message = name + " is out of range of [" + start + ", " + endInclusive + "] (too low)";
         throw new IllegalArgumentException(message);
      }

      if (value > endInclusive) {
         String message = name + " is out of range of [" + start + ", " + endInclusive + "] (too high)";
         throw new IllegalArgumentException(message);
      }
   }

   /**
    * Reads four attributes from the styleable set. When an attribute is not set, spanCount and
    * orientation fall back to 1 and enabled and visible fall back to false.
    */
   public static TypedStyle parseStyleAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      TypedStyle config = new TypedStyle();
      TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.STYLEABLE, defStyleAttr, defStyleRes);
      config.spanCount = a.getInt(0, 1);
      config.orientation = a.getInt(9, 1);
      config.enabled = a.getBoolean(8, false);
      config.visible = a.getBoolean(10, false);
      // The TypedArray must be recycled once all values are copied out and must not be read after
      // this.
      a.recycle();
      return config;
   }

   /**
    * Same double-checked pattern as getSharedInstance, using SharedHelper's own static field.
    */
   public static SharedHelper getSharedHelper() {
      if (SharedHelper.instance != null) {
         return SharedHelper.instance;
      }
      synchronized (SharedHelper.class) {
         if (SharedHelper.instance == null) {
            SharedHelper.instance = new SharedHelper();
         }
      }
      return SharedHelper.instance;
   }

   /**
    * Same double-checked pattern, using SharedManager's own static field.
    */
   public static SharedManager getSharedManager() {
      if (SharedManager.instance != null) {
         return SharedManager.instance;
      }
      synchronized (SharedManager.class) {
         if (SharedManager.instance == null) {
            SharedManager.instance = new SharedManager();
         }
      }
      return SharedManager.instance;
   }

   /**
    * Same lazy pattern. The dispatcher wraps a Handler bound to the main Looper, so it is built
    * the same way whichever thread calls first.
    */
   public static MainThreadDispatcher getMainDispatcher() {
      if (ExecutorsCompat.mainThreadDispatcher != null) {
         return ExecutorsCompat.mainThreadDispatcher;
      }
      synchronized (ExecutorsCompat.class) {
         if (ExecutorsCompat.mainThreadDispatcher == null) {
            ExecutorsCompat.mainThreadDispatcher = new MainThreadDispatcher(new Handler(Looper.getMainLooper()));
         }
      }
      return ExecutorsCompat.mainThreadDispatcher;
   }

   // Replaces each "%s" with the next argument; leftover arguments are appended in brackets.
   public static String formatTemplate(String template, Object... args) {
      // A null template becomes the text "null".
      String text = String.valueOf(template);
      // The capacity is only a size hint: 16 characters per argument plus the template length.
      StringBuilder builder = new StringBuilder(args.length * 16 + text.length());
      int i = 0;
      int templateStart = 0;
      for (; i < args.length; i++) {
         int placeholderStart = text.indexOf("%s", templateStart);
         if (placeholderStart == -1) {
            break;
         }

         builder.append(text, templateStart, placeholderStart);
         builder.append(safeToString(args[i]));
         // Moves past the two-character placeholder so the next search starts after it.
         templateStart = placeholderStart + 2;
      }

      // Copies everything after the last filled placeholder, including any extra %s markers left
      // when the arguments ran out.
      builder.append(text, templateStart, text.length());
      // Example: template "a %s b" with args (1, 2) gives "a 1 b" after the loop, then " [2]" is
      // appended for the unused argument, yielding "a 1 b [2]".
      if (i < args.length) {
         String separator = " [";
         while (i < args.length) {
            builder.append(separator);
            builder.append(safeToString(args[i]));
            i++;
            separator = ", ";
         }

         builder.append(']');
      }

      return builder.toString();
   }

   /**
    * An exception thrown by toString is not propagated. Instead a warning is logged with that
    * exception, and a marker such as <Foo@hash threw java.lang.IllegalStateException> is returned,
    * built from the class name and identity hash.
    */
   public static String safeToString(Object o) {
      if (o == null) {
         return "null";
      }
      try {
         return o.toString();
      } catch (Exception e) {
         String objectToString = o.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(o));
         Logger.getLogger("com.google.common.base.Strings")
               .log(Level.WARNING, "Exception during lenientFormat for ".concat(objectToString), e);
         return TextFormatter.builderOf("<", objectToString, " threw ").append(e.getClass().getName()).append(">").toString();
      }
   }

   /**
    * Does nothing for a null resource. When a cause is given, a failure while closing is added to
    * that cause as suppressed rather than thrown, so the original error stays the one reported.
    * Without a cause, any throwable from closing is rethrown unchecked.
    */
   public static final void closeQuietly(AutoCloseable closeable, Throwable cause) {
      try {
         if (closeable != null) {
            if (cause != null) {
               try {
                  CompatUtils.close(closeable);
                  return;
               } catch (Throwable closeFailure) {
                  ExecutorsCompat.addSuppressed(cause, closeFailure);
                  return;
               }
            }

            if (closeable instanceof AutoCloseable) {
               closeable.close();
            } else if (closeable instanceof ExecutorService) {
               ExecutorService pool = (ExecutorService) closeable;
               if (pool != ForkJoinPool.commonPool()) {
                  boolean terminated = pool.isTerminated();
                  if (!terminated) {
                     pool.shutdown();
                     boolean interrupted = false;
                     while (!terminated) {
                        try {
                           terminated = pool.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                           if (!interrupted) {
                              pool.shutdownNow();
                              interrupted = true;
                           }
                        }
                     }

                     if (interrupted) {
                        Thread.currentThread().interrupt();
                     }
                  }
               }
            } else if (closeable instanceof TypedArray) {
               ((TypedArray) closeable).recycle();
            } else {
               if (!(closeable instanceof MediaMetadataRetriever)) {
                  Failures.fail();
                  return;
               }
               ((MediaMetadataRetriever) closeable).release();
            }
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * Clamps value into [minimumValue, maximumValue]. Example: coerceIn(12, 0, 10) returns 10 and
    * coerceIn(-3, 0, 10) returns 0. An inverted range such as (5, 10, 0) throws before any
    * clamping.
    */
   public static int coerceIn(int value, int minimumValue, int maximumValue) {
      if (minimumValue > maximumValue) {
         throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue
               + " is less than minimum " + minimumValue + ".");
      }
      if (value < minimumValue) {
         return minimumValue;
      }
      if (value > maximumValue) {
         return maximumValue;
      }
      return value;
   }

   /**
    * Accepts radix 2 through 36, matching Character.MIN_RADIX and Character.MAX_RADIX. Any value
    * outside that range throws, with the valid range printed through StepRange.
    */
   public static void checkRadix(int radix) {
      if (2 > radix || radix >= 37) {
         throw new IllegalArgumentException(CompatUtils.startBuilder(radix, "radix ", " was not in valid range ")
               .append(new StepRange(2, 36, 1)).toString());
      }
   }

   /**
    * Hands off to Failures.fail only when the value is false.
    */
   public static void assertTrue(boolean value) {
      if (value) {
         return;
      }
      Failures.fail();
   }

   /**
    * NaN is tested first, so NaN gets the NaN message and only positive or negative infinity gets
    * the infinite message. Finite values return at once.
    */
   public static void checkFinite(float value, String name) {
      if (!Float.isNaN(value)) {
         if (!Float.isInfinite(value)) {
            return;
         }
         ArgumentChecks.fail(name.concat(" must not be infinite"));
         return;
      }
      ArgumentChecks.fail(name.concat(" must not be NaN"));
   }

   /**
    * Unlike checkArgument, a false condition here goes to ErrorReporter.report.
    */
   public static void checkState(String message, boolean condition) {
      if (condition) {
         return;
      }
      ErrorReporter.report(message);
   }

   /**
    * Passes the message to NullChecks.fail only for a null reference.
    */
   public static void checkNotNull(Object reference, String message) {
      if (reference != null) {
         return;
      }
      NullChecks.fail(message);
   }

   /**
    * Returns one KeyedInstance per key from the shared map and creates it on first request. The
    * whole lookup runs under the map's lock, so concurrent callers with the same key share one
    * instance.
    */
   public static KeyedInstance getOrCreateInstance(String key, ConfigKey config) {
      HashMap instances = KeyedInstance.INSTANCES;
      KeyedInstance instance;
      synchronized (instances) {
         Object existing = instances.get(key);
         if (existing == null) {
            existing = new KeyedInstance(key, config);
            instances.put(key, existing);
         }

         instance = (KeyedInstance) existing;
         // A later request for an existing key must carry an equal config. Example: key "a" with
         // config X and then with a different config Y throws IllegalStateException, while
         // repeating X returns the first instance.
         if (!instance.config.equals(config)) {
            throw new IllegalStateException("Check failed.");
         }
      }

      return instance;
   }

   /**
    * Returns an immutable one-element set; a null element is allowed.
    */
   public static Set singletonSet(Object element) {
      return Collections.singleton(element);
   }

   // Registers (or clears, when api is null) the Pigeon handlers for CameraControl.
   public static void setUpCameraControlMessages(BinaryMessenger binaryMessenger, MessageOptions api) {
      // All five channels share one codec. When clearing, a fresh PigeonCodec(0) is used because
      // there is no api to supply one.
      MessageCodec codec = api != null ? api.codecProvider.get() : new PigeonCodec(0);
      MessageChannel channel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraControl.enableTorch", codec, null, 8, false);
      if (api != null) {
         // Each channel gets an OptionHandler with a distinct index, 0 to 4 in channel order.
         channel.setHandler(new OptionHandler(api, 0));
      } else {
         channel.setHandler(null);
      }

      channel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraControl.setZoomRatio", codec, null, 8, false);
      if (api != null) {
         channel.setHandler(new OptionHandler(api, 1));
      } else {
         channel.setHandler(null);
      }

      channel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraControl.startFocusAndMetering", codec, null, 8, false);
      if (api != null) {
         channel.setHandler(new OptionHandler(api, 2));
      } else {
         channel.setHandler(null);
      }

      channel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraControl.cancelFocusAndMetering", codec, null, 8, false);
      if (api != null) {
         channel.setHandler(new OptionHandler(api, 3));
      } else {
         channel.setHandler(null);
      }

      channel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraControl.setExposureCompensationIndex", codec, null, 8, false);
      if (api != null) {
         channel.setHandler(new OptionHandler(api, 4));
         // The early return means the final clearing line runs only when api is null.
         return;
      }
      channel.setHandler(null);
   }

   // Registers (or clears, when api is null) the Pigeon handlers for ProcessCameraProvider.
   public static void setUpProcessCameraProviderMessages(BinaryMessenger binaryMessenger, MessageOptions api) {
      // Same pattern as setUpCameraControlMessages, for six ProcessCameraProvider channels with
      // ProcessHandler indexes 0 to 5 in channel order.
      MessageCodec codec = api != null ? api.codecProvider.get() : new PigeonCodec(0);
      MessageChannel channel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.ProcessCameraProvider.getInstance", codec, null, 8, false);
      if (api != null) {
         channel.setHandler(new ProcessHandler(api, 0));
      } else {
         channel.setHandler(null);
      }

      channel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.ProcessCameraProvider.getAvailableCameraInfos", codec, null, 8, false);
      if (api != null) {
         channel.setHandler(new ProcessHandler(api, 1));
      } else {
         channel.setHandler(null);
      }

      channel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.ProcessCameraProvider.bindToLifecycle", codec, null, 8, false);
      if (api != null) {
         channel.setHandler(new ProcessHandler(api, 2));
      } else {
         channel.setHandler(null);
      }

      channel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.ProcessCameraProvider.isBound", codec, null, 8, false);
      if (api != null) {
         channel.setHandler(new ProcessHandler(api, 3));
      } else {
         channel.setHandler(null);
      }

      channel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.ProcessCameraProvider.unbind", codec, null, 8, false);
      if (api != null) {
         channel.setHandler(new ProcessHandler(api, 4));
      } else {
         channel.setHandler(null);
      }

      channel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.ProcessCameraProvider.unbindAll", codec, null, 8, false);
      if (api != null) {
         channel.setHandler(new ProcessHandler(api, 5));
         return;
      }
      channel.setHandler(null);
   }

   /**
    * Returns true only when the device has StillCaptureFlashStopRepeatingQuirk and the list holds
    * a config whose control state mode is 2 and a config whose AE mode is auto flash or always
    * flash; both can be the same config. An empty list or an absent quirk gives false.
    */
   public static final boolean needsFlashStopWorkaround(ArrayList captureConfigs) {
      if (Quirks.instance().get(StillCaptureFlashStopRepeatingQuirk.class) != null) {
         int size = captureConfigs.size();
         boolean hasFlashOn = false;
         boolean hasAutoFlash = false;
         int index = 0;
         while (index < size) {
            CaptureConfigInfo config = (CaptureConfigInfo) captureConfigs.get(index);
            index++;
            ControlState controlState = config.controlState;
            if (controlState != null && controlState.mode == 2) {
               hasFlashOn = true;
            }

            // A missing AE mode entry counts as neither flash mode.
            Integer aeMode = (Integer) config.parameters.get(CaptureRequest.CONTROL_AE_MODE);
            if ((aeMode == null || aeMode.intValue() != CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH) && (aeMode == null || aeMode.intValue() != CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH)) {
               continue;
            }
            hasAutoFlash = true;
         }

         if (hasFlashOn && hasAutoFlash) {
            return true;
         }
      }

      return false;
   }

   public abstract Object getResult();

   public abstract void handleResult(int resultCode, Intent data);

   public abstract CameraUtils register(String key, Transform callback);

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the throwable passes out unchanged. The
      // RuntimeException return type lets callers write throw sneakyThrow(e), so the compiler
      // treats the call as ending the path.
      throw (T) thrown;
   }
}
