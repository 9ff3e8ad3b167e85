/*
 * Gathers many unrelated callbacks behind one class: the int kind set by each constructor picks
 * which branch of onFailure, onSuccess, reply and toString runs, and the untyped fields primary
 * and secondary hold the objects that branch casts and uses. Some constructors register Flutter
 * method channels for platform, platform views, text input, process text or localization. Future
 * callbacks run the recorder's encoder setup, retry and release, fill audio input buffers, and
 * settle capture requests. Static helpers turn platform-channel JSON into orientation, overlay,
 * mode and chrome-style values, while other methods forward image-reader calls, pick reflective
 * constructors and turn a session description into playable tracks. The casts assume the objects
 * stored for a given kind, so a method only works on an adapter built with the kind its branch
 * expects.
 */
package app.camera.pipeline;

import app.camera.pipeline.c0_2;
import app.camera.pipeline.d1_2;
import app.camera.pipeline.i_2;
import io.flutter.embedding.android.KeyboardManager;
import app.camera.pipeline.o1_2;
import app.camera.pipeline.p_2;
import app.camera.pipeline.s1_2;
import app.camera.pipeline.t0_2;

import app.camera.DispatchHandler;
import app.camera.audio.AudioSourceController;
import app.camera.codec.VideoCodecSession;

import codec.InputBuffer;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

import io.flutter.plugin.common.MethodChannel;

import android.content.pm.PackageManager;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Pair;
import android.util.Rational;
import android.util.Size;
import android.view.Surface;

import d0.b2_2;

import j0.r2_2;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import io.flutter.embedding.android.KeyEmbedderResponder;
import io.flutter.embedding.engine.systemchannels.PlatformChannel;
import io.flutter.embedding.engine.systemchannels.SettingsChannel;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.JSONMethodCodec;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;
import androidx.camera.core.Logger;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.core.impl.utils.futures.Futures;

/**
 * One class stands in for many callback types, so a single instance implements every listed
 * interface, but only the methods matching its kind do anything meaningful; calling the rest would
 * fail on a cast of primary or secondary.
 */
public final class DispatchAdapter implements FutureCallback<Object>,
        j3.p_2,
        n3.q_2,
        EventChannel.StreamHandler,
        x1.c_2,
        h1.b0_2,
        MethodChannel.MethodCallHandler,
        BasicMessageChannel.Reply<Object>,
        j0.j1_2,
        j5.h_2 {
    /**
     * Set once by the constructor and read by the switch in each kind-dependent method; a value
     * with no matching case falls into that method's default branch.
     */
    public final int kind;
    /**
     * Per-kind payload, for example the registered method channel, the pending event list, the
     * wrapped image source or the map of instance creators.
     */
    public Object primary;
    /**
     * Second per-kind payload, usually the owner the callback reports back to, such as the
     * recorder retry state, the audio source or the event sink.
     */
    public Object secondary;

    /**
     * Chooses channel name, codec and handler code from kind: 17, 18, 19 and 22 get their own
     * channels, and any other value registers the localization channel with a DispatchHandler of
     * code 29.
     */
    public DispatchAdapter(BinaryMessenger messenger, int kind) {
        this.kind = kind;
        switch (kind) {
            case 17: {
                h7.c_2 handler = new h7.c_2(3, this);
                MethodChannel channel = new MethodChannel(messenger, "flutter/platform", JSONMethodCodec.INSTANCE, null);
                this.primary = channel;
                channel.setMethodCallHandler(handler);
                return;
            }
            case 18: {
                h7.c_2 handler = new h7.c_2(5, this);
                MethodChannel channel = new MethodChannel(messenger, "flutter/platform_views_2", StandardMethodCodec.INSTANCE, null);
                this.primary = channel;
                channel.setMethodCallHandler(handler);
                return;
            }
            case 19: {
                h7.c_2 handler = new h7.c_2(4, this);
                MethodChannel channel = new MethodChannel(messenger, "flutter/platform_views", StandardMethodCodec.INSTANCE, null);
                this.primary = channel;
                channel.setMethodCallHandler(handler);
                return;
            }
            case 22: {
                h7.c_2 handler = new h7.c_2(14, this);
                MethodChannel channel = new MethodChannel(messenger, "flutter/textinput", JSONMethodCodec.INSTANCE, null);
                this.primary = channel;
                channel.setMethodCallHandler(handler);
                return;
            }
            default: {
                DispatchHandler handler = new DispatchHandler(29, this);
                MethodChannel channel = new MethodChannel(messenger, "flutter/localization", JSONMethodCodec.INSTANCE, null);
                this.primary = channel;
                channel.setMethodCallHandler(handler);
                return;
            }
        }
    }

    /**
     * The boolean is ignored; it only separates this overload from the (int, Object, Object) one,
     * and here first goes straight into primary rather than crosswise.
     */
    public DispatchAdapter(Object first, Object second, int kind, boolean unused) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Kind 15 answers keyboard-state calls: primary starts as an empty map that is sent back when
     * no keyboard is attached, and the handler's payload is read on each call.
     */
    public DispatchAdapter(DispatchHandler handler) {
        this.kind = 15;
        this.secondary = handler;
        this.primary = new HashMap<>();
    }

    /**
     * Kind 10 resolves audio settings in get(); requireNonNull makes a null settings object fail
     * here at construction rather than later.
     */
    public DispatchAdapter(AudioSettings settings, Rational rational) {
        this.kind = 10;
        Objects.requireNonNull(settings);
        this.primary = settings;
        this.secondary = rational;
    }

    /**
     * Kind 28 keeps the source in primary and a kind-14 adapter, which carries a ReentrantLock and
     * an insertion-ordered map, in secondary.
     */
    public DispatchAdapter(j5.b_2 source) {
        this.kind = 28;
        DispatchAdapter cache = new DispatchAdapter(14);
        this.primary = source;
        this.secondary = cache;
    }

    /**
     * Kind 25 wraps an image source; secondary starts null, so wrapImage uses the default tag
     * bundle until a capture request is stored there.
     */
    public DispatchAdapter(d1_2 imageSource) {
        this.kind = 25;
        this.primary = imageSource;
    }

    /**
     * The arguments are stored crosswise: first goes to secondary and second to primary. For
     * example, new DispatchAdapter(0, recorder, session) yields secondary = recorder and primary =
     * session, which is what onSuccess() case 0 expects.
     */
    public DispatchAdapter(int kind, Object first, Object second) {
        this.kind = kind;
        this.secondary = first;
        this.primary = second;
    }

    /**
     * Kind 20 keeps only the package manager; the process-text channel is registered but not
     * stored, so it cannot be reached from this object afterwards.
     */
    public DispatchAdapter(BinaryMessenger messenger, PackageManager packageManager) {
        this.kind = 20;
        h7.c_2 handler = new h7.c_2(6, this);
        this.primary = packageManager;
        new MethodChannel(messenger, "flutter/processtext", StandardMethodCodec.INSTANCE, null).setMethodCallHandler(handler);
    }

    /**
     * Kind 14 gets a lock and an ordered map, kind 27 leaves both fields null, and every other
     * kind gets an empty list in primary, which onListen drains as pending events.
     */
    public DispatchAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 14:
                this.primary = new ReentrantLock();
                this.secondary = new LinkedHashMap<>();
                return;
            case 27:
                return;
            default:
                this.primary = new ArrayList<>();
                return;
        }
    }

    /**
     * Kind 4 handles session-description and play responses for the client held in secondary.
     */
    public DispatchAdapter(app.camera.factory.q_2 client) {
        this.kind = 4;
        this.secondary = client;
        this.primary = l2.j0_2.q(null);
    }

    /**
     * Builds a bit mask from the requested orientation names and maps it to a single int result;
     * any checked exception is rethrown unchecked through sneakyThrow.
     */
    public static int parseOrientations(DispatchAdapter adapter, JSONArray array) {
        try {
            int index = 0;
            int mask = 0;
            int firstMask = 0;
            nextEntry:
            while (index < array.length()) {
                String entry = array.getString(index);
                // Each value from d0.v_2.d(4) is matched to one of four names; the first name
                // equal to the entry wins and the outer loop moves to the next entry.
                for (int orientation : d0.v_2.d(4)) {
                    String name;
                    if (orientation == 1) {
                        name = "DeviceOrientation.portraitUp";
                    } else if (orientation == 2) {
                        name = "DeviceOrientation.portraitDown";
                    } else if (orientation == 3) {
                        name = "DeviceOrientation.landscapeLeft";
                    } else if (orientation == 4) {
                        name = "DeviceOrientation.landscapeRight";
                    } else {
                        throw null;
                    }
                    if (name.equals(entry)) {
                        // The ordinal chooses the bit: 0 sets 1, 1 sets 4, 2 sets 2 and 3 sets 8,
                        // so repeated entries OR the same bit and change nothing.
                        int ordinal = d0.v_2.b(orientation);
                        if (ordinal == 0) {
                            mask |= 1;
                        } else if (ordinal == 1) {
                            mask |= 4;
                        } else if (ordinal == 2) {
                            mask |= 2;
                        } else if (ordinal == 3) {
                            mask |= 8;
                        }
                        // Because mask is zero before the first match, firstMask ends up holding
                        // exactly the bit of the first recognised entry.
                        if (firstMask == 0) {
                            firstMask = mask;
                        }
                        index++;
                        continue nextEntry;
                    }
                }
                // Reached only when no name matches the entry, so one unknown string fails the
                // whole array.
                throw new NoSuchFieldException(n7.x_2.j("No such DeviceOrientation: ", entry));
            }
            // An empty array leaves mask at 0 and yields -1.
            if (mask == 0) {
                return -1;
            }
            // Single bits and some pairs map directly, for example mask 5 returns 12 and mask 15
            // returns 13; other combinations are resolved from firstMask.
            switch (mask) {
                case 2:
                    return 0;
                case 3:
                case 6:
                case 7:
                case 9:
                case 12:
                case 13:
                case 14:
                    // Several orientations allowed: start with the first one requested
                    if (firstMask == 2) {
                        return 0;
                    }
                    if (firstMask == 4) {
                        return 9;
                    }
                    if (firstMask == 8) {
                        return 8;
                    }
                    // For the combined masks, a firstMask of 1 matches none of the three tests and
                    // ends in the final return of 1; for example mask 3 built from bit 1 first
                    // returns 1, while mask 6 built from bit 4 first returns 9.
                    break;
                case 4:
                    return 9;
                case 5:
                    return 12;
                case 8:
                    return 8;
                case 10:
                    return 11;
                case 11:
                    return 2;
                case 15:
                    return 13;
                default:
                    break;
            }
            return 1;
        } catch (Throwable thrown) {
            // Wraps every failure, including NoSuchFieldException and JSONException, so the method
            // needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Translates each entry into a SystemUiOverlay by its encoded name; an empty array yields an
     * empty list and duplicate entries add duplicate overlays.
     */
    public static ArrayList parseSystemUiOverlays(DispatchAdapter adapter, JSONArray array)
            throws NoSuchFieldException, JSONException {
        ArrayList overlays = new ArrayList<>();
        int index = 0;
        nextEntry:
        while (index < array.length()) {
            String entry = array.getString(index);
            for (PlatformChannel.SystemUiOverlay overlay : PlatformChannel.SystemUiOverlay.values()) {
                if (overlay.encodedName.equals(entry)) {
                    // Only ordinals 0 and 1 add a value; a match with a higher ordinal is accepted
                    // but adds nothing.
                    int ordinal = overlay.ordinal();
                    if (ordinal == 0) {
                        overlays.add(PlatformChannel.SystemUiOverlay.TOP_OVERLAYS);
                    } else if (ordinal == 1) {
                        overlays.add(PlatformChannel.SystemUiOverlay.BOTTOM_OVERLAYS);
                    }
                    index++;
                    continue nextEntry;
                }
            }
            throw new NoSuchFieldException(n7.x_2.j("No such SystemUiOverlay: ", entry));
        }
        return overlays;
    }

    /**
     * Returns 1 to 4 for the four known mode names, or throws NoSuchFieldException, unchecked, for
     * any other value.
     */
    public static int parseSystemUiMode(DispatchAdapter adapter, String value) {
        try {
            for (int mode : d0.v_2.d(4)) {
                String name;
                if (mode == 1) {
                    name = "SystemUiMode.leanBack";
                } else if (mode == 2) {
                    name = "SystemUiMode.immersive";
                } else if (mode == 3) {
                    name = "SystemUiMode.immersiveSticky";
                } else if (mode == 4) {
                    name = "SystemUiMode.edgeToEdge";
                } else {
                    throw null;
                }
                if (name.equals(value)) {
                    int ordinal = d0.v_2.b(mode);
                    if (ordinal == 0) {
                        return 1;
                    }
                    if (ordinal == 1) {
                        return 2;
                    }
                    if (ordinal == 2) {
                        return 3;
                    }
                    // Ordinal 3, or any higher ordinal, maps to 4.
                    return 4;
                }
            }
            // A null value matches no name, since equals(null) is false, so it also lands here
            // with "null" in the message.
            throw new NoSuchFieldException(n7.x_2.j("No such SystemUiMode: ", value));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads each chrome setting only when present; absent keys become null for colors and contrast
     * flags and 0 for icon brightness.
     */
    public static PlatformChannel.SystemChromeStyle parseSystemChromeStyle(DispatchAdapter adapter, JSONObject style) throws JSONException {
        // JSONObject.isNull is true both for a missing key and for an explicit JSON null, so both
        // cases take the default.
        Integer statusBarColor = !style.isNull("statusBarColor") ? Integer.valueOf(style.getInt("statusBarColor")) : null;
        int statusBarIconBrightness = !style.isNull("statusBarIconBrightness")
                ? o.x_2.a(style.getString("statusBarIconBrightness")) : 0;
        Boolean statusBarContrastEnforced = !style.isNull("systemStatusBarContrastEnforced")
                ? Boolean.valueOf(style.getBoolean("systemStatusBarContrastEnforced")) : null;
        Integer navigationBarColor = !style.isNull("systemNavigationBarColor")
                ? Integer.valueOf(style.getInt("systemNavigationBarColor")) : null;
        int navigationBarIconBrightness = !style.isNull("systemNavigationBarIconBrightness")
                ? o.x_2.a(style.getString("systemNavigationBarIconBrightness")) : 0;
        Integer navigationBarDividerColor = !style.isNull("systemNavigationBarDividerColor")
                ? Integer.valueOf(style.getInt("systemNavigationBarDividerColor")) : null;
        Boolean navigationBarContrastEnforced = !style.isNull("systemNavigationBarContrastEnforced")
                ? Boolean.valueOf(style.getBoolean("systemNavigationBarContrastEnforced")) : null;
        return new PlatformChannel.SystemChromeStyle(statusBarColor, statusBarIconBrightness, statusBarContrastEnforced, navigationBarColor,
                navigationBarIconBrightness, navigationBarDividerColor, navigationBarContrastEnforced);
    }

    /**
     * Returns an explanatory message when the type cannot be constructed reflectively, or null
     * when it can.
     */
    public static String checkInstantiable(Class type) {
        int modifiers = type.getModifiers();
        // Interfaces are tested first because their modifiers also carry the abstract flag, and
        // they need the distinct message.
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: "
                    .concat(type.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: "
                    + type.getName() + "\nSee "
                    + "https://github.com/google/gson/blob/main/Troubleshooting.md#".concat("r8-abstract-class");
        }
        return null;
    }

    /**
     * Builds the map for a text editing state: text plus the selection and composing pairs, each
     * pair handed to o.x_2.m with its two key names.
     */
    public static HashMap createEditingState(String text, int selectionBase, int selectionExtent,
            int composingBase, int composingExtent) {
        HashMap state = new HashMap<>();
        state.put("text", text);
        o.x_2.m(selectionBase, state, "selectionBase", selectionExtent, "selectionExtent");
        o.x_2.m(composingBase, state, "composingBase", composingExtent, "composingExtent");
        return state;
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink sink) {
        // Events queued before a listener attached are replayed in insertion order; each element
        // must be a Map or the cast fails.
        ArrayList pending = (ArrayList) this.primary;
        int size = pending.size();
        int index = 0;
        while (index < size) {
            Object event = pending.get(index);
            index++;
            sink.success((Map) event);
        }
        // The list is cleared before the sink is stored so a later listen does not replay the same
        // events again.
        pending.clear();
        this.secondary = sink;
    }

    @Override
    public void onFailure(Throwable e) {
        // Error branch of the future callback; kind picks which pipeline stage is reported.
        switch (this.kind) {
            case 0:
                // Kind 0 only logs, since the release future's failure leaves nothing to undo
                // here.
                Logger.i("Recorder", "Error in ReadyToReleaseFuture: " + e);
                return;
            case 2: {
                Logger.e("Recorder", "VideoEncoder Setup error: " + e, e);
                // Retries run while retryCount is below maxRetries. The count goes up
                // before the retry is scheduled, so the limit bounds the total number of retries.
                RecorderRetryState retryState = (RecorderRetryState) this.secondary;
                // With maxRetries 2, the first two failures raise retryCount to 1 and then 2 and
                // each schedules a retry; the third finds 2 not below 2 and takes the give-up
                // branch.
                int attempts = retryState.retryCount;
                if (attempts < retryState.maxRetries) {
                    attempts++;
                    retryState.retryCount = attempts;
                    TargetTask retry = new TargetTask(0, this);
                    n0.j_2 executor = retryState.recorder.sequentialExecutor;
                    long delay = VideoSource.y0;
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    // The timer only supplies the VideoSource.y0 millisecond delay; the scheduled task
                    // also carries the recorder's sequential executor together with the retry.
                    retryState.retryTask = t.v_2.t().schedule(new c0_2(0, executor, retry), delay, unit);
                } else {
                    // Giving up moves the recorder into its error state and reports any pending
                    // recording as failed.
                    VideoSource recorder = retryState.recorder;
                    Recording recording;
                    // State is read and changed under recorder.lock. The taken recording is finished
                    // with code 7 only after the lock is released.
                    synchronized (recorder.lock) {
                        int ordinal = recorder.state.ordinal();
                        recording = null;
                        switch (ordinal) {
                            // States 1 and 2 first detach the pending recording, then share the
                            // state-0 reset below.
                            case 1:
                            case 2:
                                recording = recorder.pendingRecording;
                                recorder.pendingRecording = null;
                                // fall through
                            case 0:
                                recorder.I(-1);
                                recorder.H(t0_2.ERROR);
                                break;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                // States 3 to 7 should not be possible during encoder setup; the
                                // exception leaves the synchronized block and releases the lock.
                                throw new AssertionError("Encountered encoder setup error while in unexpected state "
                                        + recorder.state + ": " + e);
                            default:
                                break;
                        }
                    }
                    if (recording != null) {
                        recorder.finalizePendingRecording(recording, 7);
                    }
                }
                return;
            }
            case 9: {
                // Kind 9 reacts to a failed input-buffer request for the audio source.
                AudioSourceController audioSource = (AudioSourceController) this.secondary;
                // Only acts when the audio source still uses the provider this adapter was created
                // for; a failure from a replaced provider is ignored.
                if (audioSource.l == (h1.t_2) this.primary) {
                    Logger.i("AudioSource",
                            "Unable to get input buffer, the BufferProvider could be transitioning to INACTIVE state.");
                    // An IllegalStateException is logged but not forwarded to the callback; other
                    // errors are passed on through the callback executor.
                    if (!(e instanceof IllegalStateException)) {
                        Executor callbackExecutor = audioSource.callbackExecutor;
                        DispatchAdapter callback = audioSource.callback;
                        if (callbackExecutor != null && callback != null) {
                            callbackExecutor.execute(new c0_2(14, callback, e));
                        }
                    }
                }
                return;
            }
            case 13: {
                // Kind 13 handles a failed pending request of the video codec session.
                VideoCodecSession encoder = ((h1.v_2) this.secondary).l;
                // The pending item is removed from encoder.n before reporting, so that collection
                // only holds requests still outstanding.
                encoder.n.remove((h1.i_2) this.primary);
                // Codec failures are reported with code 1, anything else with code 0.
                if (e instanceof MediaCodec.CodecException) {
                    MediaCodec.CodecException codecException = (MediaCodec.CodecException) e;
                    encoder.reportError(1, codecException.getMessage(), codecException);
                } else {
                    encoder.reportError(0, e.getMessage(), e);
                }
                return;
            }
            case 24: {
                // Kind 24 handles a failed capture request in the capture node.
                n0.i_2.c();
                i0.q_2 request = (i0.q_2) this.primary;
                i.c_2 captureNode = (i.c_2) this.secondary;
                // Compared by identity: only the request currently held by the node is cleared, so
                // an older request's failure leaves a newer one untouched.
                if (request == (i0.q_2) captureNode.a) {
                    Logger.d("CaptureNode", "request aborted, id=" + ((i0.q_2) captureNode.a).a);
                    DispatchAdapter pendingImage = (DispatchAdapter) captureNode.f;
                    if (pendingImage != null) {
                        // Clearing the pending image's secondary drops its stored request, so
                        // wrapImage will not tag a later image with the aborted request.
                        pendingImage.secondary = null;
                    }
                    captureNode.a = null;
                }
                return;
            }
            default: {
                // Default branch: a capture request failed to submit, and the error goes to the
                // pipeline's listener.
                i0.t_2 pipeline = (i0.t_2) this.secondary;
                DispatchAdapter captureRequest = (DispatchAdapter) this.primary;
                // Nothing is reported when the request's g flag is set.
                if (!((i0.r_2) captureRequest.secondary).g) {
                    // The request id comes from the first capture config's CAPTURE_CONFIG_ID_KEY
                    // tag, or -1 when that tag is absent.
                    Object configId = ((j0.q0_2) ((ArrayList) captureRequest.primary).get(0)).e.a.get("CAPTURE_CONFIG_ID_KEY");
                    int requestId;
                    if (configId == null) {
                        requestId = -1;
                    } else {
                        requestId = (Integer) configId;
                    }
                    d1.j_2 listener = pipeline.s;
                    if (e instanceof ImageCaptureException) {
                        ImageCaptureException captureException = (ImageCaptureException) e;
                        i0.e_2 error = new i0.e_2(requestId, captureException);
                        Objects.requireNonNull(listener);
                        n0.i_2.c();
                        ((i0.a_2) listener.u).k.accept(error);
                    } else {
                        // Errors that are not already ImageCaptureException are wrapped with code 2, so the
                        // listener always receives one exception type.
                        ImageCaptureException captureException = new ImageCaptureException(2, "Failed to submit capture request", e);
                        i0.e_2 error = new i0.e_2(requestId, captureException);
                        Objects.requireNonNull(listener);
                        n0.i_2.c();
                        ((i0.a_2) listener.u).k.accept(error);
                    }
                    // pipeline.r.w() runs after the error is delivered, and the default success
                    // branch calls it too, so it follows every submitted request that is not
                    // flagged.
                    pipeline.r.w();
                }
                return;
            }
        }
    }

    @Override
    public d0.k1_2 acquireLatestImage() {
        // Takes the latest image from the wrapped source and attaches request tags through
        // wrapImage; a null image passes through as null.
        return wrapImage(((d1_2) this.primary).acquireLatestImage());
    }

    @Override
    public void onSuccess(Object result) {
        // Success branch of the future callback; kind picks the stage whose result arrived.
        switch (this.kind) {
            case 0: {
                VideoCodecSession encoder = (VideoCodecSession) result;
                VideoSource recorder = (VideoSource) this.secondary;
                Logger.i("Recorder", "VideoEncoder can be released: " + encoder);
                // A null encoder means nothing is ready to release, so the recorder is left
                // unchanged.
                if (encoder != null) {
                    Future releaseFuture = recorder.encoderTimeoutFuture;
                    // Future.cancel returns true only when the timeout task had not yet completed,
                    // so the encoder is released here only when the timeout did not already handle
                    // it, and only if it is still the recorder's current encoder.
                    if (releaseFuture != null && releaseFuture.cancel(false)) {
                        VideoCodecSession current = recorder.videoEncoder;
                        if (current != null && current == encoder) {
                            VideoSource.releaseEncoder(current);
                        }
                    }
                    // The finished session is recorded in e0, the surface is cleared, and z
                    // decides from needsNewEncoderSession() what to do next.
                    recorder.e0 = (EncoderSession) this.primary;
                    recorder.G(null);
                    recorder.z(recorder.needsNewEncoderSession());
                }
                return;
            }
            case 2: {
                // Kind 2 receives the newly created video encoder and moves the recorder into its
                // configured state.
                VideoCodecSession encoder = (VideoCodecSession) result;
                Logger.i("Recorder", "VideoEncoder is created. " + encoder);
                if (encoder != null) {
                    RecorderRetryState retryState = (RecorderRetryState) this.secondary;
                    // Both conditions are passed to t.v_2.g before anything changes: the session
                    // must be the recorder's current one, and no encoder may be installed yet.
                    t.v_2.g(null, retryState.recorder.encoderSession == (EncoderSession) this.primary);
                    t.v_2.g(null, retryState.recorder.videoEncoder == null);
                    VideoSource recorder = retryState.recorder;
                    EncoderSession session = (EncoderSession) this.primary;
                    VideoCodecSession sessionEncoder = session.videoEncoder;
                    Objects.requireNonNull(sessionEncoder);
                    recorder.videoEncoder = sessionEncoder;
                    // The recorder's k receives a value read from the new encoder's g before the
                    // surface is published.
                    recorder.k.c(((h1.c0_2) sessionEncoder.g).c());
                    MediaFormat format = recorder.videoEncoder.d;
                    if (format.containsKey("bitrate")) {
                        format.getInteger("bitrate");
                    }
                    Surface surface;
                    // Only a session in state 4 provides a surface; otherwise the recorder's
                    // surface is set to null.
                    if (session.state != 4) {
                        surface = null;
                    } else {
                        surface = session.activeSurface;
                    }
                    recorder.latestSurface = surface;
                    recorder.G(surface);
                    // The kind-0 adapter (recorder in secondary, session in primary) handles the
                    // session's release in onSuccess() case 0.
                    Futures.addCallback(Futures.nonCancellationPropagating(session.readyToReleaseFuture), new DispatchAdapter(0, recorder, session), recorder.sequentialExecutor);

                    // Decisions are taken under the lock and stored in these locals; starting or
                    // finishing recordings happens after the lock is released.
                    Recording pendingRecording = null;
                    Recording finishedRecording = null;
                    int finishReason = 0;
                    boolean startEncoding = false;
                    boolean resume = false;
                    synchronized (recorder.lock) {
                        // The switch is on the ordinal of recorder.state; 3, 6 and 7 are treated
                        // as impossible here, and 8 only logs.
                        int state = recorder.state.ordinal();
                        switch (state) {
                            case 0:
                                // State 0 has no recording waiting, so the recorder just moves to
                                // IDLING.
                                recorder.H(t0_2.IDLING);
                                break;
                            case 1:
                            case 2:
                                // Ordinal 2 is the paused counterpart of 1, so the recording
                                // resumes in the paused state.
                                resume = state == 2;
                                // With no activeRecording, sourceState 3 finishes the detached recording
                                // with reason 4; any other sourceState starts the recording that
                                // activatePendingRecording builds from the current state.
                                if (recorder.activeRecording == null) {
                                    if (recorder.sourceState == 3) {
                                        finishedRecording = recorder.pendingRecording;
                                        recorder.pendingRecording = null;
                                        recorder.restoreNonPendingState();
                                        finishReason = 4;
                                    } else {
                                        pendingRecording = recorder.activatePendingRecording(recorder.state);
                                    }
                                }
                                break;
                            case 3:
                            case 7:
                                throw new AssertionError("Incorrectly invoke onConfigured() in state " + recorder.state);
                            case 4:
                            case 5:
                                // Likewise, ordinal 5 is paused where 4 is not; both already have
                                // a recording in progress, which only needs encoding restarted.
                                resume = state == 5;
                                t.v_2.g("Unexpectedly invoke onConfigured() when there's a non-persistent in-progress recording",
                                        recorder.needsNewEncoderSession());
                                startEncoding = true;
                                break;
                            case 6:
                                throw new AssertionError("Unexpectedly invoke onConfigured() in a STOPPING state when it's not waiting for a new surface.");
                            case 8:
                                Logger.w("Recorder",
                                        "onConfigured() was invoked when the Recorder had encountered error");
                                break;
                            default:
                                break;
                        }
                    }
                    // At most one of the three actions is set by the switch: restart encoding,
                    // start the pending recording, or finish the detached one.
                    if (startEncoding) {
                        recorder.N(recorder.inProgressRecording, true);
                        recorder.videoEncoder.m();
                        // g0 is a one-shot flag: the o1_2 event with the output options and
                        // current stats is sent once, then cleared.
                        if (recorder.g0) {
                            Recording activeRecording = recorder.inProgressRecording;
                            p_2 outputOptions = activeRecording.x;
                            i_2 stats = recorder.n();
                            activeRecording.h(new o1_2(outputOptions, stats), true);
                            recorder.g0 = false;
                        }
                        // e() is applied to the encoder only when the recording was paused,
                        // keeping it in the paused state.
                        if (resume) {
                            recorder.videoEncoder.e();
                        }
                    } else if (pendingRecording != null) {
                        recorder.startRecording(pendingRecording, resume);
                    } else if (finishedRecording != null) {
                        recorder.finalizePendingRecording(finishedRecording, finishReason);
                    }
                }
                return;
            }
            case 9: {
                // Kind 9 receives an input buffer and fills it with audio, or cancels it.
                InputBuffer inputBuffer = (InputBuffer) result;
                AudioSourceController audioSource = (AudioSourceController) this.secondary;
                boolean started = audioSource.i;
                d1.p_2 silentStream = audioSource.e;
                d1.g_2 stream = silentStream;
                d1.o_2 audioStream = audioSource.d;
                // The buffer is filled only while the source is started and still uses this
                // provider; otherwise it is cancelled below.
                if (started && audioSource.l == (h1.t_2) this.primary) {
                    // While o_3 is set, reads come from the fallback stream, and a restart of the
                    // audio stream is attempted at intervals of f.
                    if (audioSource.o_3) {
                        t.v_2.g(null, audioSource.p > 0L);
                        // For example, with f equal to 500,000,000 and p set at time T, a retry
                        // happens on the first buffer arriving at T plus 500,000,000 or later.
                        if (System.nanoTime() - audioSource.p >= audioSource.f) {
                            t.v_2.g(null, audioSource.o_3);
                            try {
                                audioStream.c();
                                Logger.i("AudioSource", "Retry start AudioStream succeed");
                                silentStream.a();
                                ((AtomicBoolean) silentStream.t_3).set(false);
                                audioSource.o_3 = false;
                            } catch (d1.f_2 startFailure) {
                                Logger.e("AudioSource", "Retry start AudioStream failed", startFailure);
                                // On failure p is moved to now, so the next attempt waits a full
                                // interval again.
                                audioSource.p = System.nanoTime();
                            }
                        }
                    }
                    // The real audio stream is read only once o_3 is clear; until then stream
                    // stays the fallback.
                    if (!audioSource.o_3) {
                        stream = audioStream;
                    }
                    // A buffer already submitted or cancelled must not be filled again.
                    if (!inputBuffer.terminated.get()) {
                        ByteBuffer data = inputBuffer.byteBuffer;
                        // The read packet reports the byte count in a and the timestamp in b.
                        d1.l_2 packet = stream.read(data);
                        int size = packet.a;
                        long timestamp = packet.b;
                        if (size > 0) {
                            if (audioSource.r) {
                                // Muted: overwrite the samples just read with zeros
                                byte[] zeros = audioSource.s;
                                if (zeros == null || zeros.length < size) {
                                    audioSource.s = new byte[size];
                                }
                                // put advances position by size; the limit is then moved to the
                                // new position and the position restored, so the buffer again
                                // spans exactly the size zero bytes.
                                int position = data.position();
                                data.put(audioSource.s, 0, size);
                                ((Buffer) data).limit(data.position()).position(position);
                            }
                            Executor callbackExecutor = audioSource.callbackExecutor;
                            // The level is recomputed at most once per 200 timestamp units; for
                            // example, with u at 1,000, timestamps 1,150 and 1,199 are skipped and
                            // 1,200 updates it.
                            if (callbackExecutor != null && timestamp - audioSource.u >= 200L) {
                                audioSource.u = timestamp;
                                DispatchAdapter callback = audioSource.callback;
                                // The peak is computed only when v is 2, reading the data as
                                // 16-bit samples.
                                if (audioSource.v == 2) {
                                    ShortBuffer samples = data.asShortBuffer();
                                    double peak = 0.0;
                                    while (samples.hasRemaining()) {
                                        peak = Math.max(peak, Math.abs(samples.get()));
                                    }
                                    // The absolute peak is scaled by 32767, so a peak of 16384
                                    // gives about 0.5.
                                    audioSource.t_3 = peak / 32767.0;
                                    if (callback != null) {
                                        callbackExecutor.execute(new c0_2(13, audioSource, callback));
                                    }
                                }
                            }
                            ((Buffer) data).limit(data.position() + size);
                            // The timestamp is divided by 1000 before submitting, so 2,000,000
                            // becomes 2,000.
                            inputBuffer.setTimestamp(timestamp / 1000L);
                            inputBuffer.submit();
                        } else {
                            Logger.d("AudioSource", "Unable to read data from AudioStream.");
                            inputBuffer.cancel();
                        }
                        // c() runs after both a submit and a cancel, so a failed read does not
                        // skip it.
                        audioSource.c();
                    } else {
                        z0.g_2.c("The buffer is submitted or canceled.");
                    }
                } else {
                    // A buffer that arrives after the source stopped, or for a replaced provider,
                    // is cancelled rather than left open.
                    inputBuffer.cancel();
                }
                return;
            }
            case 13:
                ((h1.v_2) this.secondary).l.n.remove((h1.i_2) this.primary);
                return;
            // Kind 24 needs no action on success.
            case 24:
                return;
            default:
                ((i0.t_2) this.secondary).r.w();
                return;
        }
    }

    @Override
    public void c(j0.i1_2 listener, Executor executor) {
        ((d1_2) this.primary).c(new CallbackAdapter(4, this, listener), executor);
    }

    @Override
    public void close() {
        ((d1_2) this.primary).close();
    }

    @Override
    public int d() {
        return ((d1_2) this.primary).d();
    }

    @Override
    public void e() {
        ((d1_2) this.primary).e();
    }

    @Override
    public long f() {
        // The wrapped value from secondary is passed through the o.v_2 function in primary and the
        // result unboxed as a Long.
        return (Long) ((o.v_2) this.primary).apply_2(((s1_2) this.secondary).f());
    }

    @Override
    public int g() {
        return ((d1_2) this.primary).g();
    }

    @Override
    public Object get() {
        // Kind 10 builds the audio spec; the source 5, format 2 and channel count 1 that are
        // logged are the values set below.
        Objects.requireNonNull((AudioSettings) this.primary);
        Logger.i("AudioConfigUtil", "Using default AUDIO source: 5");
        Logger.i("AudioConfigUtil", "Using default AUDIO source format: 2");
        Logger.i("DefAudioResolver", "Using fallback AUDIO channel count: 1");
        // Capture and encode rates are resolved from 44100 Hz, one channel and the stored
        // rational, and may differ from each other.
        g1.b_2 sampleRates = m0.p_2.m(44100, 1, (Rational) this.secondary);
        int captureRate = sampleRates.a;
        int encodeRate = sampleRates.b;
        Logger.i("DefAudioResolver",
                "Using AUDIO sample rate resolved from AudioSpec: Capture sample rate: " + captureRate
                + "Hz. Encode sample rate: " + encodeRate + "Hz.");
        d1.j_2 builder = new d1.j_2();
        // All five fields start at -1 before the chosen values overwrite them.
        Integer unset = -1;
        builder.q = unset;
        builder.r = unset;
        builder.s = unset;
        builder.t_3 = unset;
        builder.u = unset;
        builder.q = 5;
        builder.u = 2;
        builder.t_3 = 1;
        builder.r = captureRate;
        builder.s = encodeRate;
        return builder.b();
    }

    @Override
    public int getHeight() {
        return ((d1_2) this.primary).getHeight();
    }

    @Override
    public Surface getSurface() {
        return ((d1_2) this.primary).getSurface();
    }

    @Override
    public int getWidth() {
        return ((d1_2) this.primary).getWidth();
    }

    @Override
    public void reply(Object reply) {
        switch (this.kind) {
            case 21: {
                // Kind 21: the reply acknowledges a sent configuration, which is then removed from
                // the sent queue.
                SettingsChannel.ConfigurationQueue settings = (SettingsChannel.ConfigurationQueue) this.secondary;
                ConcurrentLinkedQueue queue = settings.sentQueue;
                SettingsChannel.ConfigurationQueue.SentConfiguration generation = (SettingsChannel.ConfigurationQueue.SentConfiguration) this.primary;
                queue.remove(generation);
                if (!settings.sentQueue.isEmpty()) {
                    Log.e("SettingsChannel", "The queue becomes empty after removing config generation " + generation.generationNumber);
                }
                return;
            }
            default:
                ((BinaryMessenger.BinaryReply) this.primary).reply(((BasicMessageChannel) this.secondary).codec.encodeMessage(reply));
                return;
        }
    }

    @Override
    public void i() {
        b3.x_2 player = (b3.x_2) this.secondary;
        // The work is posted to player.r instead of run directly on the calling thread.
        player.r.post(new b3.s_2(player, 0));
    }

    @Override
    public long j() {
        // Same mapping as f(), applied to the value from secondary's j().
        return (Long) ((o.v_2) this.primary).apply_2(((s1_2) this.secondary).j());
    }

    @Override
    public d0.k1_2 k() {
        // Same wrapping as acquireLatestImage, for images obtained through the source's k().
        return wrapImage(((d1_2) this.primary).k());
    }

    @Override
    public void l(n3.a0_2 seekMap) {}

    @Override
    public Object m(Uri uri, n2.j_2 dataSpec) throws IOException {
        // The wrapped parser loads the playlist; a null or empty stream-key list returns it as
        // parsed, otherwise a(streamKeys) narrows it to those keys.
        a3.a_2 playlist = (a3.a_2) ((j3.p_2) this.primary).m(uri, dataSpec);
        List streamKeys = (List) this.secondary;
        return streamKeys != null && !streamKeys.isEmpty() ? (a3.a_2) playlist.a(streamKeys) : playlist;
    }

    @Override
    public void onCancel(Object arguments) {
        // Dropping the sink stops direct delivery to a listener that has cancelled.
        this.secondary = null;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Kind 15: with no keyboard attached, the cached map in primary, initially empty, is
        // returned for any method.
        KeyboardManager keyboard = (KeyboardManager) ((DispatchHandler) this.secondary).payload;
        if (keyboard == null) {
            result.success((Map) this.primary);
            return;
        }
        if (!call.method.equals("getKeyboardState")) {
            result.notImplemented();
            return;
        }
        try {
            // Caches an unmodifiable view of the first responder's pressing records, so later
            // changes to that map show through the cached reply.
            this.primary = Collections.unmodifiableMap(((KeyEmbedderResponder) keyboard.responders[0]).pressingRecords);
        } catch (IllegalStateException e) {
            result.error("error", e.getMessage(), null);
        }
        result.success((Map) this.primary);
    }

    /**
     * Wraps a raw image with its size and a tag bundle; null images give null.
     */
    public b2_2 wrapImage(d0.k1_2 image) {
        if (image == null) {
            return null;
        }
        r2_2 tags;
        // With no stored request the default tag bundle r2_2.b is used; otherwise a one-entry map
        // pairs request.i with the first element of request.j.
        if ((i0.q_2) this.secondary == null) {
            tags = r2_2.b;
        } else {
            i0.q_2 request = (i0.q_2) this.secondary;
            Pair pair = new Pair<>(request.i, request.j.get(0));
            ArrayMap map = new ArrayMap<>();
            map.put((String) pair.first, pair.second);
            tags = new r2_2(map);
        }
        // The request is consumed here, so only the next wrapped image carries its tag.
        this.secondary = null;
        return new b2_2(image, new Size(image.getWidth(), image.getHeight()),
                new p0.b_2(new x0.h_2(null, tags, image.e().e())));
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 7:
                // Kind 7 prints the map held in primary; other kinds use the default object form.
                return ((HashMap) this.primary).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public n3.h0_2 u(int id, int type) {
        // The same stored output is returned for every id and type.
        return (f3.d1_2) this.primary;
    }

    /**
     * Picks how to construct instances of the requested type, trying in order: registered
     * creators, enum collections, an accessible no-argument constructor, default collection or map
     * implementations, then a last-resort allocator.
     */
    public b6.p_2 getConstructor(g6.a_2 typeToken) {
        Type type = typeToken.b;
        Class rawType = typeToken.a;
        HashMap instanceCreators = (HashMap) this.primary;
        // The creators map is checked for the full generic type first and then for the raw class.
        Object typeCreator = instanceCreators.get(type);
        GenericDispatcher defaultConstructor = null;
        if (typeCreator == null) {
            if (instanceCreators.get(rawType) == null) {
                b6.e_2 enumConstructor;
                // EnumSet and EnumMap need the element or key type from the full generic type, so
                // they get b6.e_2 with modes 0 and 1.
                if (EnumSet.class.isAssignableFrom(rawType)) {
                    enumConstructor = new b6.e_2(type, 0);
                } else if (rawType == EnumMap.class) {
                    enumConstructor = new b6.e_2(type, 1);
                } else {
                    enumConstructor = null;
                }
                if (enumConstructor != null) {
                    return enumConstructor;
                }
                b6.d.f((ArrayList) this.secondary);
                b6.p_2 noArgsConstructor = null;
                // Abstract classes skip the constructor lookup because they cannot be instantiated
                // directly.
                if (!Modifier.isAbstract(rawType.getModifiers())) {
                    Constructor declaredConstructor;
                    try {
                        // A null parameter-type array is treated as an empty one, so this looks up
                        // the no-argument constructor.
                        declaredConstructor = rawType.getDeclaredConstructor((Class[]) null);
                    } catch (NoSuchMethodException e) {
                        declaredConstructor = null;
                    }
                    if (declaredConstructor != null) {
                        String failure;
                        try {
                            declaredConstructor.setAccessible(true);
                            failure = null;
                        } catch (Exception e) {
                            failure = "Failed making constructor '" + e6.c_2.b(declaredConstructor)
                                    + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: "
                                    + e.getMessage() + e6.c_2.e(e);
                        }
                        if (failure != null) {
                            noArgsConstructor = new b6.f_2(failure, 0);
                        } else {
                            noArgsConstructor = new o.v_2(4, declaredConstructor);
                        }
                    }
                }
                if (noArgsConstructor != null) {
                    return noArgsConstructor;
                }
                // More specific interfaces are tested first: every SortedSet is also a Set, and
                // every ConcurrentNavigableMap is also a ConcurrentMap.
                if (Collection.class.isAssignableFrom(rawType)) {
                    if (SortedSet.class.isAssignableFrom(rawType)) {
                        defaultConstructor = new GenericDispatcher(12);
                    } else if (Set.class.isAssignableFrom(rawType)) {
                        defaultConstructor = new GenericDispatcher(13);
                    } else if (Queue.class.isAssignableFrom(rawType)) {
                        defaultConstructor = new GenericDispatcher(14);
                    } else {
                        defaultConstructor = new GenericDispatcher(15);
                    }
                } else if (Map.class.isAssignableFrom(rawType)) {
                    if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                        defaultConstructor = new GenericDispatcher(16);
                    } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                        defaultConstructor = new GenericDispatcher(17);
                    } else if (SortedMap.class.isAssignableFrom(rawType)) {
                        defaultConstructor = new GenericDispatcher(18);
                    } else {
                        // Maps whose key type is not a String get a different default map
                        boolean nonStringKeys = false;
                        // Only a parameterized map type can show its key type; for example
                        // Map<Integer, V> gives 10, while Map<String, V> or a raw Map gives 11.
                        if (type instanceof ParameterizedType) {
                            Class<String> stringType = String.class;
                            Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
                            nonStringKeys = !stringType.isAssignableFrom(new g6.a_2<>(keyType).a);
                        }
                        if (nonStringKeys) {
                            defaultConstructor = new GenericDispatcher(10);
                        } else {
                            defaultConstructor = new GenericDispatcher(11);
                        }
                    }
                }
                if (defaultConstructor != null) {
                    return defaultConstructor;
                }
                // Interfaces and abstract classes that nothing above handled get a b6.f_2 with the
                // explanatory message.
                String message = checkInstantiable(rawType);
                if (message != null) {
                    return new b6.f_2(message, 1);
                }
                // Any remaining concrete class gets the o.v_2 allocator built from its raw class.
                return new o.v_2(5, rawType);
            }
            g4.d.g();
            return null;
        }
        g4.d.g();
        return null;
    }

    public void onDescribeResponse(DispatchAdapter response) {
        // Kind 4: turns a session description into track loaders and updates the media source's
        // timing.
        app.camera.factory.q_2 client = (app.camera.factory.q_2) this.secondary;
        b3.l0_2 timing = b3.l0_2.c;
        // Without a range attribute the default timing b3.l0_2.c is used.
        String range = (String) ((b3.o0_2) response.secondary).a.get("range");
        if (range != null) {
            try {
                timing = b3.l0_2.a(range);
            } catch (i2.i0_2 formatError) {
                client.q.e("SDP format error.", formatError);
                return;
            }
        }
        Uri uri = client.x;
        u5.q_2.d("initialCapacity", 4);
        // The array starts with room for four tracks and grows as supported tracks are found.
        Object[] tracks = new Object[4];
        int index = 0;
        int trackCount = 0;
        while (true) {
            u5.a1_2 mediaDescriptions = ((b3.o0_2) response.secondary).b;
            if (index >= mediaDescriptions.t) {
                break;
            }
            b3.c_2 mediaDescription = (b3.c_2) mediaDescriptions.get(index);
            // The encoding is read from the description's j.b, passed through n0.i_2.I, and
            // matched against the supported list below; descriptions with any other encoding are
            // skipped.
            String encoding = n0.i_2.I(mediaDescription.j.b);
            // Only tracks with a supported encoding are kept
            switch (encoding) {
                case "MPEG4-GENERIC":
                case "L8":
                case "AC3":
                case "AMR":
                case "L16":
                case "VP8":
                case "VP9":
                case "H264":
                case "H265":
                case "OPUS":
                case "PCMA":
                case "PCMU":
                case "MP4A-LATM":
                case "AMR-WB":
                case "MP4V-ES":
                case "H263-1998":
                case "H263-2000": {
                    b3.b0_2 track = new b3.b0_2((app.camera.factory.r_2) response.primary, mediaDescription, uri);
                    int newCount = trackCount + 1;
                    // The array is copied only when the capacity from u5.e0_2.e exceeds its
                    // current length.
                    int capacity = u5.e0_2.e(tracks.length, newCount);
                    if (capacity > tracks.length) {
                        tracks = Arrays.copyOf(tracks, capacity);
                    }
                    tracks[trackCount] = track;
                    trackCount = newCount;
                    break;
                }
                default:
                    break;
            }
            index++;
        }
        // Only the first trackCount slots are used to build the track list.
        u5.a1_2 playableTracks = u5.j0_2.h(trackCount, tracks);
        boolean empty = playableTracks.isEmpty();
        b3.t_2 listener = client.q;
        // If no description had a supported encoding, the listener gets an error and no loaders
        // are created.
        if (empty) {
            listener.e("No playable track.", null);
            return;
        }
        Objects.requireNonNull(listener);
        long endTime = timing.b;
        b3.x_2 player = (b3.x_2) listener.r;
        // Each track gets a loader carrying its position in the list, and that loader's load is
        // started immediately.
        for (int trackIndex = 0; trackIndex < playableTracks.t; trackIndex++) {
            b3.b0_2 track = (b3.b0_2) playableTracks.get(trackIndex);
            b3.v_2 loader = new b3.v_2(player, track, trackIndex, player.x);
            player.u.add(loader);
            b3.f_2 loadable = loader.a.b;
            b3.t_2 callback = player.s;
            loader.b.f(loadable, callback, 0);
        }
        // -9223372036854775807L marks an unset time
        b3.a0_2 source = (b3.a0_2) player.w.r;
        // The duration is end minus start passed through l2.j0_2.M; C is set only for a known end
        // time and D only for an unset one.
        source.B = l2.j0_2.M(endTime - timing.a);
        source.C = !(endTime == -9223372036854775807L);
        source.D = endTime == -9223372036854775807L;
        source.E = false;
        source.x();
        // F is set only after all loaders have started and the source has been updated.
        client.F = true;
    }

    /**
     * Marks the session as playing and clears H; a seek requested earlier is applied now.
     */
    public void onPlayStarted() {
        app.camera.factory.q_2 client = (app.camera.factory.q_2) this.secondary;
        // The previous value of E, checked for 2, is passed to o.b_2.t before it is overwritten
        // with 1.
        o.b_2.t(client.E == 2);
        client.E = 1;
        client.H = false;
        long pendingSeekPosition = client.I;
        // A pending seek position other than the unset marker is converted with l2.j0_2.Z and
        // applied.
        if (pendingSeekPosition != -9223372036854775807L) {
            client.h(l2.j0_2.Z(pendingSeekPosition));
        }
    }

    /**
     * Searches the type array in primary and returns the output at the same index in secondary;
     * the first matching index wins, so with types 1 and 2, type 2 returns the second output.
     */
    public n3.h0_2 trackForType(int type) {
        int index = 0;
        while (true) {
            int[] trackTypes = (int[]) this.primary;
            if (index >= trackTypes.length) {
                break;
            }
            if (type == trackTypes[index]) {
                return ((f3.d1_2[]) this.secondary)[index];
            }
            index++;
        }
        l2.a_2.e("BaseMediaChunkOutput", "Unmatched track of type: " + type);
        // An unmatched type is logged and given a fresh n3.n_2 instance instead of null.
        return new n3.n_2();
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic type parameters are erased at runtime, so this cast performs no check and the
        // original throwable is thrown unchanged; the RuntimeException return type lets callers
        // write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
