/*
 * One object serves many callback interfaces, and `kind` picks the behaviour inside the methods
 * that switch on it. The methods d, a, g, onMessage and apply ignore kind and always cast the
 * target to a single type. attachCompleter links CallbackToFutureAdapter completers to a job, to
 * video stream updates, to shutdown and repository deinit, to a holder reference and to a fetch
 * task. In the shutdown path, case 6 builds a kind 17 instance so that the repository captures its
 * own deinit completer. e handles new images, b builds objects by reflection, accept routes cue
 * data, and reply turns Flutter channel replies into success or failure results.
 */
package app.camerax;

import app.camera.pipeline.c1_2;

import android.os.SystemClock;
import android.util.Log;

import d0.h2_2;
import d0.k1_2;
import d0.p1_2;
import d0.z1;

import i2.u0_2;

import j0.d2;
import j0.i1_2;
import j0.j1_2;
import j0.r1_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

import u5.a1_2;
import io.flutter.embedding.android.KeyboardManager;
import io.flutter.plugin.common.BasicMessageChannel;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.camera.core.Logger;
import androidx.camera.core.ImageCaptureException;
import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.camera.core.impl.utils.futures.ImmediateFuture;
import androidx.media3.common.util.Consumer;

/** Implements several callback interfaces at once; {@code kind} selects which behaviour applies. */
public final class MultiplexedHandler implements CallbackToFutureAdapter.Resolver, h2_2, b6.p_2, i1_2, androidx.arch.core.util.Function, m2.x_2, BasicMessageChannel.Reply<Object>, i3.o_2, Consumer<Object>, BasicMessageChannel.MessageHandler<Object> {
    /**
     * Only e, b, accept, reply and attachCompleter read kind, and target is the single object the
     * chosen branch casts.
     */
    public final int kind;
    public final Object target;

    /**
     * The source argument is ignored, and kind is fixed to 2 so that attachCompleter takes the
     * stream-update path.
     */
    public MultiplexedHandler(a1.i1_2 source, d2 capture) {
        this.kind = 2;
        this.target = capture;
    }

    public MultiplexedHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 0:
                ((u8.k1_2) this.target).L(new a0.f0_2(4, completer));
                return "Job.asListenableFuture";
            case 2:
                d2 capture = (d2) this.target;
                // The completer's hash is stored under the stream-update key and also appears in
                // hex in the tag, so a hash of 255 gives
                // "androidx.camera.video.VideoCapture.streamUpdate[0xff]".
                int hash = completer.hashCode();
                ((r1_2) capture.b.v).a.put("androidx.camera.video.VideoCapture.streamUpdate", Integer.valueOf(hash));
                // The listener and the cancel task share this flag, and the task runs on the
                // executor when the future is cancelled.
                AtomicBoolean cancelled = new AtomicBoolean(false);
                c1_2 listener = new c1_2(cancelled, completer, capture);
                a1.q0_2 runnable = new a1.q0_2(cancelled, capture, listener, 1);
                n0.b_2 executor = t.v_2.n();
                AbstractResolvableFuture future = completer.cancellationFuture;
                // If cancellationFuture is null, no cancel hook is registered, but the listener is
                // still added below.
                if (future != null) {
                    future.addListener(runnable, executor);
                }
                capture.b.f(listener);
                return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate", Integer.valueOf(completer.hashCode()));
            case 6: {
                d0.z_2 cameraX = (d0.z_2) this.target;
                // cameraX.n.f() runs before the rotation provider and the repository are torn
                // down.
                cameraX.n.f();
                // The rotation provider is touched only when cameraX.o.isInitialized() is true.
                if (cameraX.o.isInitialized()) {
                    z1 rotationProvider = (z1) cameraX.o.getValue();
                    synchronized (rotationProvider.a) {
                        rotationProvider.b.disable();
                        rotationProvider.c.clear();
                        // After disabling b and clearing c, d is reset to -1, all under lock a.
                        rotationProvider.d = -1;
                    }
                }
                j0.m0_2 repository = cameraX.a_3;
                ListenableFuture<Object> deinitFuture;
                // Under the repository lock, an existing deinit future is reused. With no cameras
                // and none pending, the ready future NULL_FUTURE is returned at once.
                synchronized (repository.a) {
                    deinitFuture = repository.d;
                    if (repository.b.isEmpty()) {
                        if (deinitFuture == null) {
                            deinitFuture = ImmediateFuture.ImmediateSuccessfulFuture.NULL_FUTURE;
                        }
                    } else {
                        if (deinitFuture == null) {
                            // getFuture runs the kind 17 resolver at once, so repository.e already
                            // holds the completer by the time d is assigned, and it does so while
                            // the same lock is held on this thread.
                            deinitFuture = CallbackToFutureAdapter.getFuture(new MultiplexedHandler(17, repository));
                            repository.d = deinitFuture;
                        }
                        // Cameras move from b to c before release, and each release future
                        // notifies i0.o_2 with the repository and that camera. Because b is then
                        // cleared, a second call finds b empty and reuses d.
                        repository.c.addAll(repository.b.values());
                        for (final j0.e0_2 camera : (Collection<j0.e0_2>) repository.b.values()) {
                            camera.release().addListener(new i0.o_2(8, repository, camera), t.v_2.n());
                        }
                        repository.b.clear();
                    }
                }
                // The completer is finished by a1.c0_2 on cameraX.d_2 only after the deinit future
                // completes.
                deinitFuture.addListener(new a1.c0_2(7, cameraX, completer), cameraX.d_2);
                return "CameraX shutdownInternal";
            }
            case 10:
                ((AtomicReference) this.target).set(completer);
                return "mReleasedFuture";
            case 17: {
                j0.m0_2 repository = (j0.m0_2) this.target;
                synchronized (repository.a) {
                    // The completer is written under lock a, the same lock case 6 holds while
                    // reading and setting d.
                    repository.e = completer;
                }
                return "CameraRepository-deinit";
            }
            default:
                a1.k0 source = (a1.k0) this.target;
                // The fetch runs on the executor from t.v_2.t(), and the tag carries the uptime at
                // attach time, for example source + " [fetch@12345]".
                t.v_2.t().execute(new i0.o_2(12, source, completer));
                return source + " [fetch@" + SystemClock.uptimeMillis() + "]";
        }
    }

    @Override
    public void d(long time, l2.v_2 output) {
        // Kind is not checked here; L of the h4.n_2 target is passed with the time and the output.
        n3.b_2.f(time, output, ((h4.n_2) this.target).L);
    }

    @Override
    public a1_2 a(int rendererIndex, u0_2 group, int[] supports) {
        i3.k_2 parameters = ((i3.k_2) this.target);
        u5.g0_2 builder = u5.j0_2.i();
        // One i3.h_2 is added per track index from 0 to group.a - 1, each with its own supports
        // entry, so group.a = 3 gives three entries and reads supports[0..2].
        for (int trackIndex = 0; trackIndex < group.a; trackIndex++) {
            builder.b(new i3.h_2(rendererIndex, group, trackIndex, parameters, supports[trackIndex]));
        }
        return builder.f();
    }

    @Override
    public void e(j1_2 imageReader) {
        switch (this.kind) {
            case 7:
                p1_2 processor = (p1_2) this.target;
                synchronized (processor.q) {
                    // The counter s is raised under lock q before processor.h takes the reader.
                    processor.s++;
                }
                processor.h(imageReader);
                return;
            default:
                i.c_2 node = (i.c_2) this.target;
                try {
                    k1_2 image = imageReader.acquireLatestImage();
                    i0.q_2 current = (i0.q_2) node.a;
                    Logger.i("CaptureNode", "OnImageAvailableListener: mCurrentRequest ID = " + (current == null ? null : Integer.valueOf(current.a)) + ", image.isNull = " + (image == null));
                    // A non-null image goes to node.i. A null image fails the current request with
                    // code 2 through node.k, and does nothing when there is no request.
                    if (image != null) {
                        node.i(image);
                        return;
                    }
                    i0.q_2 request = (i0.q_2) node.a;
                    if (request != null) {
                        int requestId = request.a;
                        ImageCaptureException error = new ImageCaptureException(2, "Failed to acquire latest image", null);
                        node.k(new i0.e_2(requestId, error));
                        return;
                    }
                    return;
                } catch (IllegalStateException e) {
                    i0.q_2 request = (i0.q_2) node.a;
                    if (request != null) {
                        int requestId = request.a;
                        ImageCaptureException error = new ImageCaptureException(2, "Failed to acquire latest image", e);
                        node.k(new i0.e_2(requestId, error));
                        return;
                    }
                    return;
                }
        }
    }

    @Override
    public Object b() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 4:
                // For kind 4 the target is a no-argument constructor. An InstantiationException is
                // rethrown wrapped, while the other two exceptions go to g4.d.l, and if that
                // returns, the result is null.
                Constructor<?> defaultConstructor = (Constructor) target;
                Object instance = null;
                try {
                    instance = defaultConstructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + e6.c_2.b(defaultConstructor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    Throwable targetException = e.getCause();
                    g4.d.l("Failed to invoke constructor '" + e6.c_2.b(defaultConstructor) + "' with no args", targetException);
                } catch (IllegalAccessException e) {
                    j2.h_2 accessor = e6.c_2.a;
                    g4.d.l("Unexpected IllegalAccessException occurred (Gson 2.12.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                }
                return instance;
            default:
                // Any other kind treats the target as a Class built through b6.u_2.a, and any
                // Exception is wrapped in a RuntimeException that names the type.
                Class<?> rawType = (Class) target;
                try {
                    return b6.u_2.a.a(rawType);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + rawType + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
        }
    }

    @Override
    public void g(d0.l_2 state) {
        a1.u0_2 videoOutput = (a1.u0_2) this.target;
        // The state is stored on the target no matter what kind is.
        videoOutput.u = state;
    }

    @Override
    public void onMessage(Object args, BasicMessageChannel.Reply<Object> reply) {
        List replyList;
        n7.c_2 api = (n7.c_2) this.target;
        // Only the call below is inside the try, so reading the identifier from the first element
        // of the list happens before any error reply can be built.
        long identifier = (Long) ((List) args).get(0);
        try {
            api.a_3.c.a(identifier, new n7.b_2(api));
            // A successful call replies with whatever n0.i_2.x(null) returns.
            replyList = n0.i_2.x(null);
        } catch (Throwable e) {
            // An error reply is a three-element list: q, r and s for an n7.n_2, otherwise the
            // simple class name, toString and a string holding the cause and the stack trace.
            if (e instanceof n7.n_2) {
                n7.n_2 pigeonError = (n7.n_2) e;
                String code = pigeonError.q;
                replyList = CollectionsKt.listOf(new Object[]{code, pigeonError.r, pigeonError.s});
            } else {
                replyList = CollectionsKt.listOf(new String[]{e.getClass().getSimpleName(), e.toString(), n7.x_2.l("Cause: ", e.getCause(), ", Stacktrace: ", Log.getStackTraceString(e))});
            }
        }
        reply.reply(replyList);
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 19:
                k4.h_2 output = (k4.h_2) this.target;
                k4.a_2 cues = (k4.a_2) obj;
                // Every sample is added to output.c. It is passed to output.f only when j holds
                // the sentinel or cues.d is at least j, so with j = 1000 and d = 999 it is stored
                // but not forwarded.
                k4.g_2 sample = new k4.g_2(cues.b, i0.l_2.A(cues.c, cues.a));
                output.c.add(sample);
                long startTime = output.j;
                if (startTime == -9223372036854775807L || cues.d >= startTime) {
                    output.f(sample);
                }
                break;
            default:
                ((u5.g0_2) this.target).b((k4.a_2) obj);
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Kind is ignored, and the Long is passed to o on the codec session.
        return ((app.camera.codec.VideoCodecSession) this.target).o((Long) obj);
    }

    @Override
    public void reply(Object reply) {
        switch (this.kind) {
            case 13: {
                p2.d0_2 handler = (p2.d0_2) this.target;
                // handled stays false for a null reply or a JSON error, and onKeyEventHandled is
                // still called exactly once in both cases.
                boolean handled = false;
                if (reply != null) {
                    try {
                        handled = ((JSONObject) reply).getBoolean("handled");
                    } catch (JSONException e) {
                        Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
                    }
                }
                ((KeyboardManager.Responder.OnKeyEventHandledCallback) handler.r).onKeyEventHandled(handled);
                return;
            }
            case 23: {
                long identifier = ((n7.z_2) this.target).q;
                // A list longer than one element, or any reply that is not a list, logs the
                // identifier, while a list of zero or one element logs nothing.
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        String message = (String) list.get(1);
                        String details = (String) list.get(2);
                        n7.n_2 error = new n7.n_2(code, message, details);
                        new x7.e_2(error);
                        Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: " + identifier);
                    }
                } else {
                    n7.n_2 error = new n7.n_2("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.PigeonInternalInstanceManager.removeStrongReference'.", "");
                    new x7.e_2(error);
                    Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: " + identifier);
                }
                return;
            }
            case 25: {
                n7.v_2 callback = (n7.v_2) this.target;
                // A list longer than one element holds code, message and details and becomes a
                // failure, a shorter list becomes success with Unit, and a non-list reply,
                // including null, becomes a channel error. Each result is wrapped in x7.f_2 and
                // passed to callback.a.
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        String message = (String) list.get(1);
                        String details = (String) list.get(2);
                        n7.n_2 error = new n7.n_2(code, message, details);
                        x7.e_2 failure = new x7.e_2(error);
                        callback.a(new x7.f_2(failure));
                        break;
                    } else {
                        x7.f_2 success = new x7.f_2(Unit.INSTANCE);
                        callback.a(success);
                        break;
                    }
                } else {
                    n7.n_2 error = new n7.n_2("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.pigeon_newInstance'.", "");
                    x7.e_2 failure = new x7.e_2(error);
                    callback.a(new x7.f_2(failure));
                    break;
                }
            }
            // This follows the same rules as kind 25 but uses an n7.w_2 callback and a different
            // channel name.
            case 26: {
                n7.w_2 callback = (n7.w_2) this.target;
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        String message = (String) list.get(1);
                        String details = (String) list.get(2);
                        n7.n_2 error = new n7.n_2(code, message, details);
                        x7.e_2 failure = new x7.e_2(error);
                        callback.a(new x7.f_2(failure));
                        break;
                    } else {
                        x7.f_2 success = new x7.f_2(Unit.INSTANCE);
                        callback.a(success);
                        break;
                    }
                } else {
                    n7.n_2 error = new n7.n_2("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.Camera.pigeon_newInstance'.", "");
                    x7.e_2 failure = new x7.e_2(error);
                    callback.a(new x7.f_2(failure));
                    break;
                }
            }
            // This follows the same rules as kind 25, with its own channel name in the channel
            // error.
            case 27: {
                n7.v_2 callback = (n7.v_2) this.target;
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        String message = (String) list.get(1);
                        String details = (String) list.get(2);
                        n7.n_2 error = new n7.n_2(code, message, details);
                        x7.e_2 failure = new x7.e_2(error);
                        callback.a(new x7.f_2(failure));
                        break;
                    } else {
                        x7.f_2 success = new x7.f_2(Unit.INSTANCE);
                        callback.a(success);
                        break;
                    }
                } else {
                    n7.n_2 error = new n7.n_2("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.Camera2CameraControl.pigeon_newInstance'.", "");
                    x7.e_2 failure = new x7.e_2(error);
                    callback.a(new x7.f_2(failure));
                    break;
                }
            }
            // This follows the same rules as kind 26, and only the channel name in the error
            // differs.
            case 28: {
                n7.w_2 callback = (n7.w_2) this.target;
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        String message = (String) list.get(1);
                        String details = (String) list.get(2);
                        n7.n_2 error = new n7.n_2(code, message, details);
                        x7.e_2 failure = new x7.e_2(error);
                        callback.a(new x7.f_2(failure));
                        break;
                    } else {
                        x7.f_2 success = new x7.f_2(Unit.INSTANCE);
                        callback.a(success);
                        break;
                    }
                } else {
                    n7.n_2 error = new n7.n_2("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.Camera2CameraInfo.pigeon_newInstance'.", "");
                    x7.e_2 failure = new x7.e_2(error);
                    callback.a(new x7.f_2(failure));
                    break;
                }
            }
            // Kinds not listed above, including 23's neighbours and any other value, follow the
            // kind 26 rules with yet another channel name.
            default: {
                n7.w_2 callback = (n7.w_2) this.target;
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        String message = (String) list.get(1);
                        String details = (String) list.get(2);
                        n7.n_2 error = new n7.n_2(code, message, details);
                        x7.e_2 failure = new x7.e_2(error);
                        callback.a(new x7.f_2(failure));
                        break;
                    } else {
                        x7.f_2 success = new x7.f_2(Unit.INSTANCE);
                        callback.a(success);
                        break;
                    }
                } else {
                    n7.n_2 error = new n7.n_2("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraCharacteristics.pigeon_newInstance'.", "");
                    x7.e_2 failure = new x7.e_2(error);
                    callback.a(new x7.f_2(failure));
                    break;
                }
            }
        }
    }
}
