/*
 * Adapts a kind and two stored objects to many callback interfaces. Each method casts first and
 * second to the types it needs and forwards to them, so an instance must be built with the objects
 * that match the method later invoked, or a ClassCastException follows. Only e and attachCompleter
 * branch on kind. The callbacks cover playback statistics, codec scoring, surface format changes,
 * recorder start-up and snapshot requests.
 */
package app.camera.pipeline;

import android.content.Context;

import d0.a2_2;
import d0.h2_2;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.impl.utils.futures.ImmediateFuture;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

public final class CallbackAdapter implements CallbackToFutureAdapter.Resolver, j0.i1_2, Consumer<Object>, l2.l_2, l2.k_2, h2_2, AsyncFunction, MediaCodecUtil.ScoreProvider<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackAdapter(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Events without a media period are dropped, and the getClass calls throw NullPointerException
     * on null before any field is used. The period identifier comes from the listener's tracker,
     * so it is resolved even for action types that are later discarded.
     */
    @Override
    public void a(Object listener) {
        q2.b_2 target = (q2.b_2) listener;
        app.media.EventTime info = (app.media.EventTime) this.first;
        c3.g_2 descriptor = (c3.g_2) this.second;
        q2.i_2 statsListener = (q2.i_2) target;
        statsListener.getClass();
        source.MediaPeriodId periodId = info.mediaPeriodId;
        if (periodId != null) {
            i2.p_2 activeAction = (i2.p_2) descriptor.f;
            activeAction.getClass();
            int windowIndex = descriptor.c;
            player.Timeline containerTimeline = info.timeline;
            app.media.PeriodIdTracker tracker = statsListener.c;
            periodId.getClass();
            String containerId = tracker.getPeriodId(containerTimeline, periodId);
            b3.p_2 holder = new b3.p_2(activeAction, windowIndex, containerId);
            // Action types 0 and 2 fill p, 1 fills q, 3 fills r; others are ignored.
            int actionType = descriptor.b;
            if (actionType != 0) {
                if (actionType == 1) {
                    statsListener.q = holder;
                    return;
                } else if (actionType != 2) {
                    if (actionType != 3) {
                        return;
                    }
                    statsListener.r = holder;
                    return;
                }
            }
            statsListener.p = holder;
        }
    }

    /**
     * Passes the payload's a and b fields, together with the stored metadata, to the component's k
     * method.
     */
    @Override
    public void accept(Object component) {
        f3.j0_2 payload = (f3.j0_2) this.first;
        c3.g_2 metadata = (c3.g_2) this.second;
        ((f3.k0) component).k(payload.a, payload.b, metadata);
    }

    /**
     * Scores 1 only when the name matches the selector's n or the value of y2.x_2.c and both the c
     * and d checks pass; the checks run only after a name match. For example, a matching name with
     * a failing d check scores 0.
     */
    @Override
    public int getScore(Object actionObj) {
        Context context = (Context) this.first;
        i2.p_2 codecSelector = (i2.p_2) this.second;
        y2.q_2 codecVariant = (y2.q_2) actionObj;
        String name = codecVariant.b;
        if (name.equals(codecSelector.n) || name.equals(y2.x_2.c(codecSelector))) {
            if (codecVariant.c(context, codecSelector, false) && codecVariant.d(codecSelector)) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Clears the validator's a flag before handing the error to the fallback handler, so the
     * handler already sees the flag as false.
     */
    public void reportError(n7.i_2 error) {
        l2.n0_2 validator = (l2.n0_2) this.first;
        n7.b1_2 fallbackHandler = (n7.b1_2) this.second;
        validator.a = false;
        fallbackHandler.b(error);
    }

    /**
     * Kind 1 forwards the stored first object as an a2_2, and every other kind forwards it as a
     * DispatchAdapter, both to the stored second object's e method.
     */
    @Override
    public void e(j0.j1_2 newCapture) {
        switch (this.kind) {
            case 1:
                a2_2 surface = (a2_2) this.first;
                ((j0.i1_2) this.second).e(surface);
                return;
            default:
                DispatchAdapter binding = (DispatchAdapter) this.first;
                ((j0.i1_2) this.second).e(binding);
                return;
        }
    }

    /**
     * Bundles the source with the config's e value and passes that bundle, with the stored track
     * selector, to the listener's k method.
     */
    @Override
    public void f(Object receiver, i2.n_2 source) {
        q2.e_2 config = (q2.e_2) this.first;
        i2.o0_2 trackSelector = (i2.o0_2) this.second;
        q2.b_2 listener = (q2.b_2) receiver;
        i7.a_2 events = new i7.a_2(source, config.e);
        ((q2.i_2) listener).k(trackSelector, events);
    }

    @Override
    public void g(d0.l_2 newFormat) {
        t0.f_2 surfaceProcessor = (t0.f_2) this.first;
        // YUV input is used only when both the request and the result allow it.
        v0.f_2 inputFormat;
        if (((SurfaceRequest) this.second).getDynamicRange().is10BitHdr() && newFormat.d_2) {
            inputFormat = v0.f_2.YUV;
        } else {
            inputFormat = v0.f_2.DEFAULT;
        }
        t0.h_2 renderer = surfaceProcessor.q;
        v0.i_2.d(renderer.a, true);
        v0.i_2.c(renderer.c);
        // The renderer's l runs only when the format changes, so a repeat of the same format stops
        // after the two v0.i_2 calls.
        if (renderer.l != inputFormat) {
            renderer.l = inputFormat;
            renderer.l(renderer.m);
        }
    }

    /**
     * The returned string is the tag that CallbackToFutureAdapter shows in the future's
     * description.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (kind) {
            case 0:
                VideoSource recorder = (VideoSource) this.first;
                Recording recording = (Recording) this.second;
                // Kind 0 hands the completer to RecorderCallback and CallbackHolder. The callback
                // is submitted to the audio source's executor before the holder is attached to the
                // audio encoder future on the sequential executor.
                RecorderCallback callback = new RecorderCallback(0, recorder, completer);
                d1.d audioSource = recorder.audioSource;
                n0.j_2 sequentialExecutor = recorder.sequentialExecutor;
                DispatchAdapter platformBinding = new DispatchAdapter(1, recorder, callback);
                audioSource.a.execute(new DispatchTask(audioSource, sequentialExecutor, platformBinding, 3));
                recorder.audioEncoderFuture.i(new CallbackHolder(recorder, completer, callback, recording, 0), sequentialExecutor);
                return "audioEncodingFuture";
            default:
                // Other kinds only publish the completer through the shared reference so it can be
                // completed later, and the hash code tells requests apart in the tag.
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.first;
                AtomicReference<CallbackToFutureAdapter.Completer> ref = (AtomicReference) this.second;
                ref.set(completer);
                return "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")";
        }
    }

    /**
     * Reads quality and rotation from the first list entry, defaulting to 100 and 0, so the list
     * must be non-empty. A missing pipeline yields an already failed future.
     */
    @Override
    public ListenableFuture<Object> apply(Object input) {
        j0.b_2 callback = (j0.b_2) this.first;
        ArrayList arrayList = (ArrayList) this.second;
        Void aVoid = (Void) input;
        p2.d0_2 recorder = (p2.d0_2) callback.d;
        Integer quality = (Integer) ((j0.q0_2) arrayList.get(0)).b.f(j0.q0_2.g, 100);
        Objects.requireNonNull(quality);
        int qualityValue = quality;
        Integer rotation = (Integer) ((j0.q0_2) arrayList.get(0)).b.f(j0.q0_2.f, 0);
        Objects.requireNonNull(rotation);
        int rotationValue = rotation;
        x0.d node = (x0.d) recorder.r;
        CallbackHolder processingPipeline = node.v;
        if (processingPipeline == null) {
            ImmediateFuture failedFuture = new ImmediateFuture.ImmediateFailedFuture(new Exception("Failed to take picture: pipeline is not ready."));
            return failedFuture;
        }
        t0.f_2 surfaceProcessor = (t0.f_2) processingPipeline.first;
        // The completer and the future are linked before the request is built, because the request
        // carries the completer.
        CallbackToFutureAdapter.Completer snapshotCompleter = new CallbackToFutureAdapter.Completer();
        snapshotCompleter.cancellationFuture = new ResolvableFuture();
        CallbackToFutureAdapter.SafeFuture future = new CallbackToFutureAdapter.SafeFuture(snapshotCompleter);
        snapshotCompleter.future = future;
        snapshotCompleter.tag = o.x_2.class;
        try {
            t0.a_2 request = new t0.a_2(qualityValue, rotationValue, snapshotCompleter);
            app.media.MediaTask task = new app.media.MediaTask(19, surfaceProcessor, request);
            surfaceProcessor.b(task, new TargetTask(29, snapshotCompleter));
            // The tag is replaced with a readable label only once submission has succeeded.
            snapshotCompleter.tag = "DefaultSurfaceProcessor#snapshot";
        } catch (Exception e) {
            // Any failure while building or submitting the request fails the future instead of
            // escaping apply.
            future.setException(e);
        }
        // Wrapping stops a caller's cancellation of the returned future from cancelling the
        // snapshot future itself.
        return Futures.nonCancellationPropagating(future);
    }
}
