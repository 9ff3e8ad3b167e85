/*
 * Static helpers for an Android camera and media layer. They detect specific devices from Build
 * fields, import a photo from a Uri (decode, apply EXIF orientation, shrink and JPEG-compress to a
 * byte limit, then store it), wire Flutter Pigeon channels to orientation and recorder APIs, and
 * compare or hash nested arrays, lists and maps. loadCompressedImage does its JPEG work through
 * compressToJpeg and rethrows through sneakyThrow. deepEquals and deepHashCode share one
 * signed-zero and NaN rule, so values they call equal also hash alike. toCameraOption builds
 * options that toCaptureRequestMap later recognises by their CaptureRequest.Key, and the abstract
 * instance side has subclasses decode images behind the buffer check in decodeImage.
 */
package app.media;

import app.camera.pipeline.PigeonChannel;
import app.camerax.Preconditions;
import app.channel.LocalMediaStore;
import app.channel.LocalPhoto;
import app.channel.PlaybackController;
import app.util.DeviceOrientationApi;
import app.util.ErrorLog;
import app.util.StringConcat;
import app.util.PigeonCodec;
import app.util.RecorderApi;
import app.util.RecorderHandlerAdapter;
import app.util.VideoSource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.camera2.CaptureRequest;
import android.media.ExifInterface;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Log;

import decoding.DecodedImage;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugins.GeneratedPluginRegistrant;

import camera.CameraOption;
import camera.EmptyOptions;
import camera.OptionsSet;
import camera.SurfaceListener;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import encoding.LengthDelimitedField;

import codec.MediaDecoder;


import metadata.ImageMetadata;

import common.TrackHolder;

import config.MediaConfig;


import camerax.CameraUtils;

import buffer.ImageBuffer;

import result.ErrorResult;

import collections.SelfCollection;
import kotlin.text.StringsKt;
import kotlin.math.MathKt;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.concurrent.futures.ResolvableFuture;

/**
 * Abstract base whose instance methods form a decoding contract for subclasses; the static helpers
 * can be used without any instance.
 */
abstract public class MediaHelpers {

    /**
     * True when either the manufacturer or the brand is Redmi, ignoring case, and the device code
     * is joyeuse; a matching brand alone is enough even if the manufacturer differs.
     */
    public static boolean isRedmiJoyeuse() {
        String manufacturer = Build.MANUFACTURER;
        // The getClass calls here and below work only as null checks, throwing
        // NullPointerException on a null value before any comparison.
        manufacturer.getClass();
        if (!manufacturer.equalsIgnoreCase("Redmi")) {
            String brand = Build.BRAND;
            brand.getClass();
            if (!brand.equalsIgnoreCase("Redmi")) {
                return false;
            }
        }
        return "joyeuse".equalsIgnoreCase(Build.DEVICE);
    }

    /**
     * Needs a Samsung manufacturer or brand, device code a05s and a model starting with SM-A057;
     * all three checks must pass.
     */
    public static boolean isSamsungA05s() {
        String manufacturer = Build.MANUFACTURER;
        manufacturer.getClass();
        if (!manufacturer.equalsIgnoreCase("Samsung")) {
            String brand = Build.BRAND;
            brand.getClass();
            if (!brand.equalsIgnoreCase("Samsung")) {
                return false;
            }
        }
        if ("a05s".equalsIgnoreCase(Build.DEVICE)) {
            String model = Build.MODEL;
            model.getClass();
            // Locale.ROOT keeps the upper-casing independent of the device language, so a
            // locale-specific rule cannot change the letters compared in the prefix test.
            String upperModel = model.toUpperCase(Locale.ROOT);
            upperModel.getClass();
            if (StringsKt.startsWith(upperModel, "SM-A057", false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same manufacturer-or-brand test as the other Samsung checks, then an exact case-insensitive
     * match of the device code.
     */
    public static boolean isSamsungJ7Xelte() {
        String manufacturer = Build.MANUFACTURER;
        manufacturer.getClass();
        if (!manufacturer.equalsIgnoreCase("Samsung")) {
            String brand = Build.BRAND;
            brand.getClass();
            if (!brand.equalsIgnoreCase("Samsung")) {
                return false;
            }
        }
        return "J7XELTE".equalsIgnoreCase(Build.DEVICE);
    }

    /**
     * Works like isSamsungJ7Xelte with a different device code.
     */
    public static boolean isSamsungOn7Xelte() {
        String manufacturer = Build.MANUFACTURER;
        manufacturer.getClass();
        if (!manufacturer.equalsIgnoreCase("Samsung")) {
            String brand = Build.BRAND;
            brand.getClass();
            if (!brand.equalsIgnoreCase("Samsung")) {
                return false;
            }
        }
        return "ON7XELTE".equalsIgnoreCase(Build.DEVICE);
    }

    /**
     * Matches a Samsung manufacturer or brand with any one of three device codes, compared without
     * regard to case.
     */
    public static boolean isSamsungSpecialDevice() {
        String manufacturer = Build.MANUFACTURER;
        manufacturer.getClass();
        if (!manufacturer.equalsIgnoreCase("Samsung")) {
            String brand = Build.BRAND;
            brand.getClass();
            if (!brand.equalsIgnoreCase("Samsung")) {
                return false;
            }
        }
        String device = Build.DEVICE;
        return "q4q".equalsIgnoreCase(device) || "SCG16".equalsIgnoreCase(device) || "SC-55C".equalsIgnoreCase(device);
    }

    /**
     * Decodes the image, applies its EXIF orientation, downsizes it and compresses it to a JPEG of
     * at most 300 KB, then saves it in the photo store. Returns null for an unknown format, a
     * failed decode, or a size that can't be reached. A stream that can't be opened, or any I/O
     * failure, is thrown.
     */
    public static LocalPhoto loadCompressedImage(Context context, Uri uri, PlaybackController photoStore) {
        try {
            uri.getClass();
            photoStore.getClass();
            // The first pass sets inJustDecodeBounds, so only the image size is read and no pixels
            // are allocated.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            // Each pass opens a fresh stream from the content resolver, because a stream that has
            // been decoded once is already consumed.
            InputStream stream = context.getContentResolver().openInputStream(uri);
            try {
                if (stream == null) {
                    throw new IllegalArgumentException("Bild konnte nicht geöffnet werden");
                }
                BitmapFactory.decodeStream(stream, null, options);
            } catch (Throwable e) {
                Preconditions.closeQuietly(stream, e);
                throw e;
            }
            stream.close();

            // A zero or negative size means BitmapFactory could not recognise the data, so the
            // import stops here with null.
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                ErrorLog.report("Unbekanntes oder beschädigtes Bildformat");
                return null;
            }

            // The sample size doubles until the longest edge divided by it is at most 2560. A
            // 6000x4000 image gives 6000, then 3000 at 2, then 1500 at 4, so decoding uses one in
            // four pixels per axis.
            int sampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / sampleSize > 2560) {
                sampleSize *= 2;
            }

            InputStream decodeStream = context.getContentResolver().openInputStream(uri);
            Bitmap decoded;
            try {
                if (decodeStream == null) {
                    throw new IllegalArgumentException("Bild konnte nicht geöffnet werden");
                }
                BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                decodeOptions.inSampleSize = sampleSize;
                decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                decoded = BitmapFactory.decodeStream(decodeStream, null, decodeOptions);
            } catch (Throwable e) {
                Preconditions.closeQuietly(decodeStream, e);
                throw e;
            }
            decodeStream.close();

            if (decoded == null) {
                ErrorLog.report("Bild konnte nicht dekodiert werden");
                return null;
            }

            // Reading the EXIF orientation is optional. Any failure, including an open error, is
            // caught and wrapped in an ErrorResult, which then counts as normal orientation
            // instead of failing the import.
            Object exifResult;
            try {
                InputStream exifStream = context.getContentResolver().openInputStream(uri);
                try {
                    int orientation = ExifInterface.ORIENTATION_NORMAL;
                    if (exifStream != null) {
                        orientation = new ExifInterface(exifStream).getAttributeInt("Orientation", ExifInterface.ORIENTATION_NORMAL);
                    }
                    exifResult = orientation;
                } catch (Throwable e) {
                    Preconditions.closeQuietly(exifStream, e);
                    throw e;
                }
                Preconditions.closeQuietly(exifStream, null);
            } catch (Throwable e) {
                exifResult = new ErrorResult(e);
            }

            // A missing stream also yields ORIENTATION_NORMAL, so only a real EXIF value changes
            // the image.
            int orientation = exifResult instanceof ErrorResult ? ExifInterface.ORIENTATION_NORMAL : (Integer) exifResult;
            Matrix matrix = new Matrix();
            Bitmap oriented;
            // Each EXIF case builds a matrix and copies the bitmap through it with filtering; the
            // default case reuses the decoded bitmap as it is.
            switch (orientation) {
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    matrix.preScale(-1f, 1f);
                    oriented = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
                    oriented.getClass();
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180f);
                    oriented = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
                    oriented.getClass();
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    matrix.preScale(1f, -1f);
                    oriented = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
                    oriented.getClass();
                    break;
                // Transpose is built as a horizontal mirror followed by a 270 degree rotation;
                // transverse below is the same mirror followed by 90 degrees.
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    matrix.preScale(-1f, 1f);
                    matrix.postRotate(270f);
                    oriented = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
                    oriented.getClass();
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90f);
                    oriented = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
                    oriented.getClass();
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    matrix.preScale(-1f, 1f);
                    matrix.postRotate(90f);
                    oriented = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
                    oriented.getClass();
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270f);
                    oriented = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
                    oriented.getClass();
                    break;
                default:
                    oriented = decoded;
                    break;
            }
            // The decoded bitmap is recycled only when a transformed copy replaced it, because in
            // the default case it is still the bitmap in use.
            if (oriented != decoded) {
                decoded.recycle();
            }

            // Scales the longest edge down to 1280 and keeps the aspect ratio. For 1500x1000 the
            // scale is 0.8533, giving 1280x853; each side is clamped to at least 1 pixel.
            int maxEdge = 1280;
            int largest = Math.max(oriented.getWidth(), oriented.getHeight());
            if (largest > maxEdge) {
                float scale = (float) maxEdge / (float) largest;
                int scaledWidth = MathKt.roundToInt((float) oriented.getWidth() * scale);
                if (scaledWidth < 1) {
                    scaledWidth = 1;
                }
                int scaledHeight = MathKt.roundToInt((float) oriented.getHeight() * scale);
                if (scaledHeight < 1) {
                    scaledHeight = 1;
                }
                Bitmap scaled = Bitmap.createScaledBitmap(oriented, scaledWidth, scaledHeight, true);
                scaled.getClass();
                if (scaled != oriented) {
                    oriented.recycle();
                }
                oriented = scaled;
            }

            // JPEG stores no alpha, so a transparent image is drawn onto white in an RGB_565
            // bitmap; otherwise the transparent areas would come out in an undefined colour.
            if (oriented.hasAlpha()) {
                Bitmap opaque = Bitmap.createBitmap(oriented.getWidth(), oriented.getHeight(), Bitmap.Config.RGB_565);
                opaque.getClass();
                Canvas canvas = new Canvas(opaque);
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(oriented, 0f, 0f, null);
                oriented.recycle();
                oriented = opaque;
            }

            // Starts at quality 58 and steps down by 6 while the JPEG exceeds 300 KB: 58, 52, 46,
            // 40, then 34 is clamped to the minimum of 35.
            int quality = 58;
            int minQuality = 35;
            final int maxPhotoSizeBytes = 300 * 1024;

            byte[] jpegBytes = compressToJpeg(oriented, quality);
            while (jpegBytes.length > maxPhotoSizeBytes && quality > minQuality) {
                quality -= 6;
                if (quality < minQuality) {
                    quality = minQuality;
                }
                jpegBytes = compressToJpeg(oriented, quality);
            }

            // If the file is still too big at the minimum quality, the bitmap shrinks by 0.86 per
            // step and is re-encoded at 35. From 1280 the longest edge goes 1101, 947, 814, 700,
            // and the loop stops once it is at most 720.
            while (jpegBytes.length > maxPhotoSizeBytes) {
                int maxRemaining = Math.max(oriented.getWidth(), oriented.getHeight());
                if (maxRemaining <= 720) {
                    break;
                }
                float scale = 0.86f;
                int scaledWidth = MathKt.roundToInt((float) oriented.getWidth() * scale);
                if (scaledWidth < 1) {
                    scaledWidth = 1;
                }
                int scaledHeight = MathKt.roundToInt((float) oriented.getHeight() * scale);
                if (scaledHeight < 1) {
                    scaledHeight = 1;
                }
                Bitmap scaled = Bitmap.createScaledBitmap(oriented, scaledWidth, scaledHeight, true);
                scaled.getClass();
                if (scaled != oriented) {
                    oriented.recycle();
                }
                oriented = scaled;
                jpegBytes = compressToJpeg(oriented, minQuality);
            }

            // Reached when even the smallest size the loop allows stays above 300 KB; the bitmap
            // is freed and null is returned instead of storing an oversized file.
            if (jpegBytes.length > maxPhotoSizeBytes) {
                oriented.recycle();
                ErrorLog.report("Das Foto lässt sich nicht unter 300 KB komprimieren");
                return null;
            }

            int finalWidth = oriented.getWidth();
            int finalHeight = oriented.getHeight();
            // A random UUID names the stored file and becomes the photo id, so repeated imports of
            // the same Uri never overwrite each other.
            String photoId = UUID.randomUUID().toString();
            photoId.getClass();
            LocalMediaStore store = (LocalMediaStore) photoStore.first;
            store.getClass();
            // The file goes into the store's photos directory, and the size saveMedia reports, not
            // the JPEG length, is recorded in the LocalPhoto.
            java.io.File file = new java.io.File(store.photosDir, photoId + ".jpg.sbe");
            long fileSizeBytes = store.saveMedia(file, jpegBytes);
            LocalPhoto localPhoto = new LocalPhoto(photoId, file, finalWidth, finalHeight, fileSizeBytes);
            oriented.recycle();
            return localPhoto;
        } catch (Throwable thrown) {
            // Every failure, including checked IOExceptions from the streams, leaves unchanged
            // through sneakyThrow, so the method needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fills width, height and rotation from the first track whose MIME type starts with image/.
     * With no such track the metadata is left untouched, and errors are only logged.
     */
    public static void readImageTrackMetadata(ImageMetadata metadata, MediaExtractor extractor) {
        try {
            int trackCount = extractor.getTrackCount();
            int rotation = 0;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString("mime");
                // Only the first image track is used, because the method returns right after
                // filling the fields.
                if (mime != null && mime.startsWith("image/")) {
                    if (format.containsKey("rotation-degrees")) {
                        rotation = format.getInteger("rotation-degrees");
                    }
                    int decodedW = metadata.rawWidth;
                    int decodedH = metadata.rawHeight;
                    int visualW;
                    int visualH;
                    // The stored dimensions are swapped only when the track is rotated sideways
                    if (rotation == 90 || rotation == 270) {
                        visualW = decodedH;
                        visualH = decodedW;
                    } else {
                        visualW = decodedW;
                        visualH = decodedH;
                    }
                    // Example: raw 4032x3024 with rotation-degrees 90 is stored as width 3024,
                    // height 4032 and rotation 90.
                    metadata.width = visualW;
                    metadata.height = visualH;
                    metadata.rotationDegrees = rotation;
                    return;
                }
            }
        } catch (Exception e) {
            // Any extractor failure is swallowed after logging, so callers must be ready for
            // metadata fields that were never set.
            Log.e("MediaMetadataReader", "Failed to decode HEIF image using MediaExtractor", e);
        }
    }

    /**
     * Calls GeneratedPluginRegistrant.registerWith by reflection, so a missing registrant or a
     * failure inside registration is logged instead of propagated.
     */
    public static void registerGeneratedPlugins(FlutterEngine engine) {
        try {
            // invoke with a null receiver works because registerWith is looked up as a static
            // method taking the engine.
            GeneratedPluginRegistrant.class.getDeclaredMethod("registerWith", FlutterEngine.class).invoke(null, engine);
        } catch (Exception e) {
            Log.e(
                    "GeneratedPluginsRegister",
                    "Tried to automatically register plugins with FlutterEngine ("
                            + engine
                            + ") but could not find or invoke the GeneratedPluginRegistrant.");
            Log.e("GeneratedPluginsRegister", "Received exception while registering", e);
        }
    }

    /**
     * Sets the slots from fromIndex up to but not including toIndex to null; it does nothing when
     * fromIndex is at least toIndex, and an index outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final void nullifyRange(Object[] array, int fromIndex, int toIndex) {
        array.getClass();
        while (fromIndex < toIndex) {
            array[fromIndex] = null;
            fromIndex++;
        }
    }

    /**
     * Binds the five DeviceOrientationManager channels. Each handler is a VideoSource carrying the
     * api and an index 0 to 4 that tells it which call arrived; a null api clears every handler
     * instead.
     */
    public static void setUpDeviceOrientationHandlers(BinaryMessenger messenger, DeviceOrientationApi api) {
        messenger.getClass();
        // The codec comes from the api's provider when there is an api, else a PigeonCodec(0), so
        // the channels can still be built when handlers are being removed.
        MessageCodec<?> codec = api != null ? api.codecProvider.create() : new PigeonCodec(0);

        // The channel names must match the Dart side exactly, or messages from Flutter reach no
        // handler.
        PigeonChannel constructorChannel = new PigeonChannel(
                messenger,
                "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.pigeon_defaultConstructor",
                codec,
                null,
                8,
                false);
        // The index given to VideoSource must match this channel; swapping two indices would route
        // one call to the other method.
        if (api != null) {
            constructorChannel.setHandler(new VideoSource(api, 0));
        } else {
            constructorChannel.setHandler(null);
        }

        PigeonChannel startChannel = new PigeonChannel(
                messenger,
                "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.startListeningForDeviceOrientationChange",
                codec,
                null,
                8,
                false);
        if (api != null) {
            startChannel.setHandler(new VideoSource(api, 1));
        } else {
            startChannel.setHandler(null);
        }

        PigeonChannel stopChannel = new PigeonChannel(
                messenger,
                "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.stopListeningForDeviceOrientationChange",
                codec,
                null,
                8,
                false);
        if (api != null) {
            stopChannel.setHandler(new VideoSource(api, 2));
        } else {
            stopChannel.setHandler(null);
        }

        PigeonChannel defaultDisplayRotationChannel = new PigeonChannel(
                messenger,
                "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.getDefaultDisplayRotation",
                codec,
                null,
                8,
                false);
        if (api != null) {
            defaultDisplayRotationChannel.setHandler(new VideoSource(api, 3));
        } else {
            defaultDisplayRotationChannel.setHandler(null);
        }

        PigeonChannel uiOrientationChannel = new PigeonChannel(
                messenger,
                "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.getUiOrientation",
                codec,
                null,
                8,
                false);
        if (api != null) {
            uiOrientationChannel.setHandler(new VideoSource(api, 4));
        } else {
            uiOrientationChannel.setHandler(null);
        }
    }

    /**
     * Same pattern as the orientation setup for the five Recorder channels, using
     * RecorderHandlerAdapter with indices 0 to 4 and clearing handlers when recorderApi is null.
     */
    public static void setUpRecorderHandlers(BinaryMessenger messenger, RecorderApi recorderApi) {
        messenger.getClass();
        MessageCodec<?> codec = recorderApi != null ? recorderApi.codecProvider.create() : new PigeonCodec(0);

        PigeonChannel constructorChannel = new PigeonChannel(
                messenger,
                "dev.flutter.pigeon.camera_android_camerax.Recorder.pigeon_defaultConstructor",
                codec,
                null,
                8,
                false);
        if (recorderApi != null) {
            constructorChannel.setHandler(new RecorderHandlerAdapter(recorderApi, 0));
        } else {
            constructorChannel.setHandler(null);
        }

        PigeonChannel getAspectRatioChannel = new PigeonChannel(
                messenger,
                "dev.flutter.pigeon.camera_android_camerax.Recorder.getAspectRatio",
                codec,
                null,
                8,
                false);
        if (recorderApi != null) {
            getAspectRatioChannel.setHandler(new RecorderHandlerAdapter(recorderApi, 1));
        } else {
            getAspectRatioChannel.setHandler(null);
        }

        PigeonChannel getBitrateChannel = new PigeonChannel(
                messenger,
                "dev.flutter.pigeon.camera_android_camerax.Recorder.getTargetVideoEncodingBitRate",
                codec,
                null,
                8,
                false);
        if (recorderApi != null) {
            getBitrateChannel.setHandler(new RecorderHandlerAdapter(recorderApi, 2));
        } else {
            getBitrateChannel.setHandler(null);
        }

        PigeonChannel getQualityChannel = new PigeonChannel(
                messenger,
                "dev.flutter.pigeon.camera_android_camerax.Recorder.getQualitySelector",
                codec,
                null,
                8,
                false);
        if (recorderApi != null) {
            getQualityChannel.setHandler(new RecorderHandlerAdapter(recorderApi, 3));
        } else {
            getQualityChannel.setHandler(null);
        }

        PigeonChannel prepareRecordingChannel = new PigeonChannel(
                messenger,
                "dev.flutter.pigeon.camera_android_camerax.Recorder.prepareRecording",
                codec,
                null,
                8,
                false);
        if (recorderApi != null) {
            prepareRecordingChannel.setHandler(new RecorderHandlerAdapter(recorderApi, 4));
        } else {
            prepareRecordingChannel.setHandler(null);
        }
    }

    /**
     * Whole frames contained in a byte count, truncated: 1001 bytes at 4 bytes per frame gives
     * 250. A bytesPerFrame of zero or less is rejected before dividing.
     */
    public static long bytesToFrameCount(long bytes, int bytesPerFrame) {
        CameraUtils.checkArgument("bytesPerFrame must be greater than 0.", bytesPerFrame > 0);
        return bytes / bytesPerFrame;
    }

    /**
     * Keeps only options whose value field is a CaptureRequest.Key, such as those built by
     * toCameraOption, and maps each key to its non-null value in listOptions iteration order.
     */
    public static final LinkedHashMap toCaptureRequestMap(OptionsSet options) {
        LinkedHashMap result = new LinkedHashMap();
        for (CameraOption option : (Set<CameraOption>) options.listOptions()) {
            Object optionValue = option.value;
            // Options whose value field is not a capture-request key belong to other settings and
            // are skipped; null values are dropped as well.
            Object keyValue = optionValue instanceof CaptureRequest.Key ? optionValue : null;
            if (keyValue != null) {
                Object value = options.getValue(option);
                if (value != null) {
                    result.put(keyValue, value);
                }
            }
        }
        return result;
    }

    /**
     * Formats length elements starting at offset as "[a, b]"; a length of 0 gives "[]". The
     * builder is presized to three chars per element plus brackets.
     */
    public static final String arrayToString(Object[] array, int offset, int length, SelfCollection self) {
        StringBuilder builder = new StringBuilder(length * 3 + 2);
        builder.append("[");
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            Object current = array[offset + i];
            // An element that is the collection itself prints as a placeholder instead of calling
            // its toString, which would recurse without end.
            if (current == self) {
                builder.append("(this Collection)");
            } else {
                builder.append(current);
            }
        }
        builder.append("]");
        return builder.toString();
    }

    /**
     * Sets an exclusive-exclusive span after removing any span of the same class with exactly this
     * range and flags, so repeated calls leave one span instead of stacking copies.
     */
    public static void setUniqueSpan(SpannableStringBuilder builder, Object span, int start, int end) {
        for (Object existing : builder.getSpans(start, end, span.getClass())) {
            // Spans of that class that overlap but have another range or other flags are kept.
            if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end && builder.getSpanFlags(existing) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
                builder.removeSpan(existing);
            }
        }
        builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * The option id is a fixed prefix plus the key name, and the key itself is the option's value
     * field, which is what toCaptureRequestMap tests for.
     */
    public static final CameraOption toCameraOption(CaptureRequest.Key key) {
        key.getClass();
        return new CameraOption("camera2.captureRequest.option." + key.getName(), Object.class, key);
    }

    /**
     * Zero arguments give an EmptyOptions, one argument is returned as is, and two or more are
     * wrapped together in a TrackHolder.
     */
    public static SurfaceListener combineOptions(SurfaceListener... options) {
        List items = Arrays.asList(options);
        if (items.isEmpty()) {
            return new EmptyOptions();
        }
        if (items.size() == 1) {
            return (SurfaceListener) items.get(0);
        }
        // Arrays.asList is a view over the varargs array, so the TrackHolder gets that list rather
        // than a separate copy.
        return new TrackHolder(items);
    }

    /**
     * Structural equality over primitive arrays, object arrays, lists and maps, recursing into
     * elements. Boxed and unboxed doubles and floats treat 0.0 and -0.0 as equal, and NaN as equal
     * to NaN.
     */
    public static boolean deepEquals(Object a, Object b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        // Each array branch needs both sides to have the same array type; a byte[] against an
        // int[] falls through to equals, which compares them by identity.
        if ((a instanceof byte[]) && (b instanceof byte[])) {
            return Arrays.equals((byte[]) a, (byte[]) b);
        }
        if ((a instanceof int[]) && (b instanceof int[])) {
            return Arrays.equals((int[]) a, (int[]) b);
        }
        if ((a instanceof long[]) && (b instanceof long[])) {
            return Arrays.equals((long[]) a, (long[]) b);
        }
        if ((a instanceof double[]) && (b instanceof double[])) {
            double[] x = (double[]) a;
            double[] y = (double[]) b;
            if (x.length != y.length) {
                return false;
            }
            for (int i = 0; i < x.length; i++) {
                if (!doubleValuesEqual(x[i], y[i])) {
                    return false;
                }
            }
            return true;
        }
        if ((a instanceof float[]) && (b instanceof float[])) {
            float[] x = (float[]) a;
            float[] y = (float[]) b;
            if (x.length != y.length) {
                return false;
            }
            for (int i = 0; i < x.length; i++) {
                if (!floatValuesEqual(x[i], y[i])) {
                    return false;
                }
            }
            return true;
        }
        // Object arrays recurse element by element, so nested arrays inside them are compared by
        // content.
        if ((a instanceof Object[]) && (b instanceof Object[])) {
            Object[] x = (Object[]) a;
            Object[] y = (Object[]) b;
            if (x.length != y.length) {
                return false;
            }
            for (int i = 0; i < x.length; i++) {
                if (!deepEquals(x[i], y[i])) {
                    return false;
                }
            }
            return true;
        }
        // The sizes are checked first, so walking both iterators together visits every pair.
        if ((a instanceof List) && (b instanceof List)) {
            List x = (List) a;
            List y = (List) b;
            if (x.size() != y.size()) {
                return false;
            }
            Iterator itX = x.iterator();
            Iterator itY = y.iterator();
            while (itX.hasNext() && itY.hasNext()) {
                if (!deepEquals(itX.next(), itY.next())) {
                    return false;
                }
            }
            return true;
        }
        // Maps are compared by searching b for each key of a using deepEquals, so keys that are
        // arrays can match. This costs size times size comparisons.
        if ((a instanceof Map) && (b instanceof Map)) {
            Map x = (Map) a;
            Map y = (Map) b;
            if (x.size() != y.size()) {
                return false;
            }
            // The inner loop stops at the first key that matches; if its value differs, the entry
            // counts as unmatched even when a later key in b would also match.
            for (Map.Entry entry : (Set<Map.Entry>) x.entrySet()) {
                Object key = entry.getKey();
                boolean matched = false;
                for (Map.Entry otherEntry : (Set<Map.Entry>) y.entrySet()) {
                    if (deepEquals(key, otherEntry.getKey())) {
                        if (deepEquals(entry.getValue(), otherEntry.getValue())) {
                            matched = true;
                        }
                        break;
                    }
                }
                if (!matched) {
                    return false;
                }
            }
            return true;
        }
        // Boxed Double and Float use the same signed-zero rule as the array branches, unlike
        // Double.equals, which treats 0.0 and -0.0 as different.
        if ((a instanceof Double) && (b instanceof Double)) {
            return doubleValuesEqual(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if ((a instanceof Float) && (b instanceof Float)) {
            return floatValuesEqual(((Number) a).floatValue(), ((Number) b).floatValue());
        }
        // All other types, including short[], char[] and boolean[], use their own equals; mixed
        // boxed types such as Integer and Long are never equal here.
        return a.equals(b);
    }

    /**
     * Same rules as deepEquals, but it recurses only into itself and the Copy float helpers.
     */
    public static boolean deepEqualsCopy(Object a, Object b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        if ((a instanceof byte[]) && (b instanceof byte[])) {
            return Arrays.equals((byte[]) a, (byte[]) b);
        }
        if ((a instanceof int[]) && (b instanceof int[])) {
            return Arrays.equals((int[]) a, (int[]) b);
        }
        if ((a instanceof long[]) && (b instanceof long[])) {
            return Arrays.equals((long[]) a, (long[]) b);
        }
        if ((a instanceof double[]) && (b instanceof double[])) {
            double[] x = (double[]) a;
            double[] y = (double[]) b;
            if (x.length != y.length) {
                return false;
            }
            for (int i = 0; i < x.length; i++) {
                if (!doubleValuesEqualCopy(x[i], y[i])) {
                    return false;
                }
            }
            return true;
        }
        if ((a instanceof float[]) && (b instanceof float[])) {
            float[] x = (float[]) a;
            float[] y = (float[]) b;
            if (x.length != y.length) {
                return false;
            }
            for (int i = 0; i < x.length; i++) {
                if (!floatValuesEqualCopy(x[i], y[i])) {
                    return false;
                }
            }
            return true;
        }
        if ((a instanceof Object[]) && (b instanceof Object[])) {
            Object[] x = (Object[]) a;
            Object[] y = (Object[]) b;
            if (x.length != y.length) {
                return false;
            }
            for (int i = 0; i < x.length; i++) {
                if (!deepEqualsCopy(x[i], y[i])) {
                    return false;
                }
            }
            return true;
        }
        if ((a instanceof List) && (b instanceof List)) {
            List x = (List) a;
            List y = (List) b;
            if (x.size() != y.size()) {
                return false;
            }
            Iterator itX = x.iterator();
            Iterator itY = y.iterator();
            while (itX.hasNext() && itY.hasNext()) {
                if (!deepEqualsCopy(itX.next(), itY.next())) {
                    return false;
                }
            }
            return true;
        }
        if ((a instanceof Map) && (b instanceof Map)) {
            Map x = (Map) a;
            Map y = (Map) b;
            if (x.size() != y.size()) {
                return false;
            }
            for (Map.Entry entry : (Set<Map.Entry>) x.entrySet()) {
                Object key = entry.getKey();
                boolean matched = false;
                for (Map.Entry otherEntry : (Set<Map.Entry>) y.entrySet()) {
                    if (deepEqualsCopy(key, otherEntry.getKey())) {
                        if (deepEqualsCopy(entry.getValue(), otherEntry.getValue())) {
                            matched = true;
                        }
                        break;
                    }
                }
                if (!matched) {
                    return false;
                }
            }
            return true;
        }
        if ((a instanceof Double) && (b instanceof Double)) {
            return doubleValuesEqualCopy(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if ((a instanceof Float) && (b instanceof Float)) {
            return floatValuesEqualCopy(((Number) a).floatValue(), ((Number) b).floatValue());
        }
        return a.equals(b);
    }

    /**
     * Hash matching deepEquals: primitive arrays hash by content, and -0.0 is folded into 0.0
     * before hashing, so values deepEquals treats as equal hash alike.
     */
    public static int deepHashCode(Object obj) {
        int hash = 0;
        if (obj == null) {
            return 0;
        }
        if (obj instanceof byte[]) {
            return Arrays.hashCode((byte[]) obj);
        }
        if (obj instanceof int[]) {
            return Arrays.hashCode((int[]) obj);
        }
        if (obj instanceof long[]) {
            return Arrays.hashCode((long[]) obj);
        }
        if (obj instanceof double[]) {
            hash = 1;
            for (double d : (double[]) obj) {
                // The ternary turns -0.0 into 0.0 because the two have different bit patterns; the
                // xor of the halves matches Double.hashCode.
                long bits = Double.doubleToLongBits(d == 0.0d ? 0.0d : d);
                hash = (hash * 31) + ((int) ((bits >>> 32) ^ bits));
            }
            return hash;
        }
        if (obj instanceof float[]) {
            hash = 1;
            for (float f : (float[]) obj) {
                hash = (hash * 31) + Float.floatToIntBits(f == 0.0f ? 0.0f : f);
            }
            return hash;
        }
        if (obj instanceof Object[]) {
            int result = 1;
            for (Object item : (Object[]) obj) {
                result = (result * 31) + deepHashCode(item);
            }
            return result;
        }
        if (obj instanceof List) {
            int result = 1;
            for (Object item : (List) obj) {
                result = (result * 31) + deepHashCode(item);
            }
            return result;
        }
        // Entries are summed, so the result does not depend on map iteration order, as deepEquals
        // also ignores order for maps.
        if (obj instanceof Map) {
            int result = 0;
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                // Precedence makes this (keyHash * 31) xor valueHash, added to the running sum.
                result += deepHashCode(entry.getKey()) * 31 ^ deepHashCode(entry.getValue());
            }
            return result;
        }
        // Assigning 0.0 when d == 0.0 replaces -0.0 with positive zero, since -0.0 == 0.0 is true.
        if (obj instanceof Double) {
            double d = ((Number) obj).doubleValue();
            if (d == 0.0d) {
                d = 0.0d;
            }
            long bits = Double.doubleToLongBits(d);
            return (int) ((bits >>> 32) ^ bits);
        }
        if (obj instanceof Float) {
            float f = ((Number) obj).floatValue();
            return Float.floatToIntBits(f == 0.0f ? 0.0f : f);
        }
        return obj.hashCode();
    }

    /**
     * Same hashing as deepHashCode, recursing only into itself; keep it in step with
     * deepEqualsCopy.
     */
    public static int deepHashCodeCopy(Object obj) {
        int hash = 0;
        if (obj == null) {
            return 0;
        }
        if (obj instanceof byte[]) {
            return Arrays.hashCode((byte[]) obj);
        }
        if (obj instanceof int[]) {
            return Arrays.hashCode((int[]) obj);
        }
        if (obj instanceof long[]) {
            return Arrays.hashCode((long[]) obj);
        }
        if (obj instanceof double[]) {
            hash = 1;
            for (double d : (double[]) obj) {
                long bits = Double.doubleToLongBits(d == 0.0d ? 0.0d : d);
                hash = (hash * 31) + ((int) ((bits >>> 32) ^ bits));
            }
            return hash;
        }
        if (obj instanceof float[]) {
            hash = 1;
            for (float f : (float[]) obj) {
                hash = (hash * 31) + Float.floatToIntBits(f == 0.0f ? 0.0f : f);
            }
            return hash;
        }
        if (obj instanceof Object[]) {
            int result = 1;
            for (Object item : (Object[]) obj) {
                result = (result * 31) + deepHashCodeCopy(item);
            }
            return result;
        }
        if (obj instanceof List) {
            int result = 1;
            for (Object item : (List) obj) {
                result = (result * 31) + deepHashCodeCopy(item);
            }
            return result;
        }
        if (obj instanceof Map) {
            int result = 0;
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                result += deepHashCodeCopy(entry.getKey()) * 31 ^ deepHashCodeCopy(entry.getValue());
            }
            return result;
        }
        if (obj instanceof Double) {
            double d = ((Number) obj).doubleValue();
            if (d == 0.0d) {
                d = 0.0d;
            }
            long bits = Double.doubleToLongBits(d);
            return (int) ((bits >>> 32) ^ bits);
        }
        if (obj instanceof Float) {
            float f = ((Number) obj).floatValue();
            return Float.floatToIntBits(f == 0.0f ? 0.0f : f);
        }
        return obj.hashCode();
    }

    /**
     * Equal when the bit patterns match after -0.0 is folded into 0.0. Both ternaries fold only
     * -0.0, so 1.5 against 1.5 passes and 0.0 against -0.0 passes.
     */
    public static boolean doubleValuesEqual(double a, double b) {
        if (Double.doubleToLongBits(a == 0.0d ? 0.0d : a) == Double.doubleToLongBits(b != 0.0d ? b : 0.0d)) {
            return true;
        }
        // doubleToLongBits already maps every NaN to one pattern, so NaN against NaN is equal
        // either way.
        return Double.isNaN(a) && Double.isNaN(b);
    }

    /**
     * Identical to doubleValuesEqual; used by the Copy equality chain.
     */
    public static boolean doubleValuesEqualCopy(double a, double b) {
        if (Double.doubleToLongBits(a == 0.0d ? 0.0d : a) == Double.doubleToLongBits(b != 0.0d ? b : 0.0d)) {
            return true;
        }
        return Double.isNaN(a) && Double.isNaN(b);
    }

    /**
     * Encodes the bitmap as a JPEG at the given quality (0 to 100) into memory; a false result
     * from compress becomes an IllegalStateException.
     */
    public static byte[] compressToJpeg(Bitmap bitmap, int quality) throws IOException {
        java.io.ByteArrayOutputStream stream = new java.io.ByteArrayOutputStream();
        byte[] result;
        try {
            // Bitmap.compress reports failure by returning false rather than throwing, so the
            // result has to be checked.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)) {
                throw new IllegalStateException("JPEG-Kompression fehlgeschlagen");
            }
            result = stream.toByteArray();
        } catch (Throwable e) {
            Preconditions.closeQuietly(stream, e);
            throw e;
        }
        stream.close();
        result.getClass();
        return result;
    }

    /**
     * Float version of the signed-zero and NaN rule in doubleValuesEqual.
     */
    public static boolean floatValuesEqual(float a, float b) {
        if (Float.floatToIntBits(a == 0.0f ? 0.0f : a) == Float.floatToIntBits(b != 0.0f ? b : 0.0f)) {
            return true;
        }
        return Float.isNaN(a) && Float.isNaN(b);
    }

    /**
     * Identical to floatValuesEqual, for the Copy chain.
     */
    public static boolean floatValuesEqualCopy(float a, float b) {
        if (Float.floatToIntBits(a == 0.0f ? 0.0f : a) == Float.floatToIntBits(b != 0.0f ? b : 0.0f)) {
            return true;
        }
        return Float.isNaN(a) && Float.isNaN(b);
    }

    /**
     * Converts a sample count to nanoseconds: 48000 samples at 48000 Hz give 1,000,000,000. A
     * sampleRate of zero or less is rejected before dividing.
     */
    public static long samplesToNanos(long samples, int sampleRate) {
        CameraUtils.checkArgument("sampleRate must be greater than 0.", sampleRate > 0);
        return 1000000000 * samples / sampleRate;
    }

    /**
     * Writes one protobuf length-delimited field: a key byte, the payload length as a varint, then
     * the payload. The result is flipped and ready to read.
     */
    public static ByteBuffer encodeLengthDelimited(LengthDelimitedField field) {
        ByteBuffer payload = field.payload;
        // Capacity is the payload plus 9 bytes: one key byte and room for up to eight length
        // bytes.
        ByteBuffer buffer = ByteBuffer.allocate(payload.remaining() + 9);
        // The key is (tag << 3) | 2, wire type 2, written as a single byte; tag 3 gives 0x1A.
        buffer.put((byte) ((field.tag << 3) | 2));

        ByteBuffer lengthBuffer;
        int remaining = payload.remaining();
        // An empty payload is rejected, so no field is written with length 0.
        Preconditions.requireTrue(remaining > 0);
        int shifted = remaining;
        int bytesNeeded = 0;
        // Counts 7-bit groups: 300 shifts to 2 and then 0, so it needs 2 bytes.
        do {
            bytesNeeded++;
            shifted >>= 7;
        } while (shifted != 0);
        lengthBuffer = ByteBuffer.allocate(bytesNeeded);
        Preconditions.assertTrue(bytesNeeded < 8);
        // Varint encoding of the payload length, low 7 bits first
        for (int i = 0; i < bytesNeeded; i++) {
            // Each byte holds the next low 7 bits and sets the top bit when more follow: 300
            // becomes 0xAC then 0x02.
            int b = (byte) (remaining & 127);
            remaining >>= 7;
            if (remaining != 0) {
                b |= 128;
            }
            lengthBuffer.put((byte) b);
        }
        ((Buffer) lengthBuffer).flip();
        buffer.put(lengthBuffer);

        // duplicate() copies the bytes without moving the field's own payload position, so the
        // field can be encoded again.
        buffer.put(payload.duplicate());
        ((Buffer) buffer).flip();
        return buffer;
    }

    /**
     * Builds a future together with its Completer and passes the completer to the computation,
     * which resolves the future now or later through it.
     */
    public static CallbackToFutureAdapter.SafeFuture runWithResult(CallbackToFutureAdapter.Resolver computation) {
        CallbackToFutureAdapter.Completer context = new CallbackToFutureAdapter.Completer();
        context.cancellationFuture = new ResolvableFuture();
        CallbackToFutureAdapter.SafeFuture future = new CallbackToFutureAdapter.SafeFuture(context);
        context.future = future;
        // The tag starts as the computation's class and is replaced by a non-null result from
        // attachCompleter, so it always holds some label for the future.
        context.tag = computation.getClass();
        try {
            Object result = computation.attachCompleter(context);
            if (result == null) {
                return future;
            }
            context.tag = result;
            return future;
        } catch (Exception e) {
            // An exception thrown by attachCompleter fails the returned future instead of reaching
            // the caller.
            future.setException(e);
            return future;
        }
    }

    /**
     * Maps a single-bit flag from 1 to 512 to its bit position: 16 gives 4.
     */
    public static int flagToIndex(int flag) {
        if (flag == 1) {
            return 0;
        }
        if (flag == 2) {
            return 1;
        }
        if (flag == 4) {
            return 2;
        }
        if (flag == 8) {
            return 3;
        }
        if (flag == 16) {
            return 4;
        }
        if (flag == 32) {
            return 5;
        }
        if (flag == 64) {
            return 6;
        }
        if (flag == 128) {
            return 7;
        }
        if (flag == 256) {
            return 8;
        }
        if (flag == 512) {
            return 9;
        }

        // Any other value, including 0 or a value with several bits set, is reported and mapped to
        // index 0, so callers get a valid index either way.
        String message = StringConcat.format("type needs to be >= FIRST and <= LAST, type=", flag);
        ErrorLog.report(message);
        return 0;
    }

    /**
     * Huawei manufacturer or brand plus device code HWANE, ignoring case.
     */
    public static boolean isHuaweiHwane() {
        String manufacturer = Build.MANUFACTURER;
        manufacturer.getClass();
        if (!manufacturer.equalsIgnoreCase("Huawei")) {
            String brand = Build.BRAND;
            brand.getClass();
            if (!brand.equalsIgnoreCase("Huawei")) {
                return false;
            }
        }
        return "HWANE".equalsIgnoreCase(Build.DEVICE);
    }

    /**
     * Nokia manufacturer or brand with either of two device codes.
     */
    public static boolean isNokiaB2n() {
        String manufacturer = Build.MANUFACTURER;
        manufacturer.getClass();
        if (!manufacturer.equalsIgnoreCase("Nokia")) {
            String brand = Build.BRAND;
            brand.getClass();
            if (!brand.equalsIgnoreCase("Nokia")) {
                return false;
            }
        }
        String device = Build.DEVICE;
        return "B2N".equalsIgnoreCase(device) || "B2N_sprout".equalsIgnoreCase(device);
    }

    /**
     * OnePlus manufacturer or brand with device code OnePlus6; isOnePlus6T below checks OnePlus6T,
     * so neither matches the other.
     */
    public static boolean isOnePlus6() {
        String manufacturer = Build.MANUFACTURER;
        manufacturer.getClass();
        if (!manufacturer.equalsIgnoreCase("OnePlus")) {
            String brand = Build.BRAND;
            brand.getClass();
            if (!brand.equalsIgnoreCase("OnePlus")) {
                return false;
            }
        }
        return "OnePlus6".equalsIgnoreCase(Build.DEVICE);
    }

    public static boolean isOnePlus6T() {
        String manufacturer = Build.MANUFACTURER;
        manufacturer.getClass();
        if (!manufacturer.equalsIgnoreCase("OnePlus")) {
            String brand = Build.BRAND;
            brand.getClass();
            if (!brand.equalsIgnoreCase("OnePlus")) {
                return false;
            }
        }
        return "OnePlus6T".equalsIgnoreCase(Build.DEVICE);
    }

    /**
     * Returns false here; subclasses override it to accept a config.
     */
    public boolean isSupported(MediaConfig config) {
        return false;
    }

    /**
     * Called only through decodeImage, which has already checked the buffer.
     */
    public abstract DecodedImage decodeBuffer(ImageBuffer image, ByteBuffer buffer);

    public abstract MediaFormat toMediaFormat(MediaConfig config);

    /**
     * Builds a decoder for a format from toMediaFormat and a MIME type from getMimeType; failures
     * surface as the declared checked exceptions.
     */
    public abstract MediaDecoder createDecoder(MediaFormat format, String mimeType) throws IOException, IllegalAccessException;

    public abstract String getMimeType();

    /**
     * Entry point for decoding, run before the subclass sees the buffer.
     */
    public DecodedImage decodeImage(ImageBuffer image) {
        ByteBuffer buffer = image.buffer;
        buffer.getClass();
        // Requires a heap buffer at position 0 whose backing array starts at offset 0; direct
        // buffers, partly read buffers and offset slices are rejected.
        Preconditions.requireTrue(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0);
        return decodeBuffer(image, buffer);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable pass through the type parameter, and the
        // RuntimeException return type lets callers write throw sneakyThrow(e), though the method
        // never returns.
        throw (T) thrown;
    }
}
