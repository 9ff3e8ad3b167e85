/*
 * DispatchTask is a single Runnable whose integer taskId chooses which of many unrelated actions
 * run() performs, and it carries up to three untyped slots (receiver, value, extra) that the
 * chosen case casts to the types it expects. The cases cover several jobs: configuring a video
 * encoder session for a surface request, wiring audio and encoder callbacks, recovering a codec
 * after stop or flush, registering observers, updating a player queue, releasing an AudioTrack,
 * forwarding capture results, configuring effect renderers, and answering the host's
 * method-channel calls. Callers must pair each taskId with the slot types its case casts to, or
 * run() throws ClassCastException. Some cases post follow-up work to the UI thread, such as case
 * 18 posting a case 20 task.
 */
package app.camera.pipeline;

import android.app.Activity;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Range;
import android.util.Size;

import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk;
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;

import app.audio.ReleaseListener;
import app.audio.sink.ReleaseExecutorHolder;
import io.flutter.plugin.common.MethodChannel;
import app.camera.DispatchHandler;
import app.camera.audio.AudioRecordStream;
import app.camera.audio.AudioSourceController;
import app.camera.audio.BufferedAudioStream;
import app.camera.audio.RecordingCallback;
import app.camera.audio.ResultTask;
import app.camera.codec.BufferObservable;
import app.camera.codec.CodecInputProcessor;
import app.camera.codec.DataSpaceSpec;
import app.camera.codec.EncodeError;
import app.camera.codec.EncoderCallback;
import app.camera.codec.EncoderCallbackTask;
import app.camera.codec.EncoderConfig;
import app.camera.codec.EncoderConfigBuilder;
import app.camera.codec.SurfaceEncoderInput;
import app.camera.codec.VideoCodecSession;
import app.camera.config.DefaultConfigSupplier;
import app.camera.config.EncoderConfigResolver;
import app.camera.config.MimeInfo;
import app.camera.config.ProfileConfigSupplier;
import app.camera.core.CodecStateHelper;
import app.camera.effect.EffectOutput;
import app.camera.effect.EffectPipeline;
import app.camera.executor.SerialExecutor;
import app.camera.executor.SetOps;
import app.camera.impl.CameraInfoData;
import app.camera.impl.CaptureCallbackAdapter;
import app.camera.impl.ObserverWrapper;
import app.camera.impl.SessionConfigBase;
import app.camera.impl.SessionConfigImpl;
import app.camera.impl.StateObserver;
import app.camera.impl.TimebaseInfo;
import app.camera.impl.VideoProfileData;
import app.camera.internal.CaptureFailureData;
import app.camera.log.StateAssertions;
import app.camera.processing.RequestConfig;
import app.camera.quirk.QuirkRegistry;
import app.camera.state.StateValue;
import app.camera.stream.DualEffectPipeline;
import app.camerax.CaptureResultData;
import app.camerax.Preconditions;
import app.camerax.TextFormatter;
import app.channel.PlaybackController;
import app.collect.ItemCollection;
import app.collect.ItemList;
import app.collect.ItemListBase;
import app.compat.AudioRecordCompat;
import app.media.AnalyticsLogger;
import app.media.MediaTask;
import app.media.MediaHelpers;
import app.player.PlayerController;
import app.player.PlayerImpl;
import app.player.api.PeriodData;
import app.player.api.PlayerHandle;
import app.player.source.PeriodId;
import result.ErrorResult;
import lang.Outcome;
import app.route.RouteBinding;
import app.route.RouteController;
import app.route.RouteEntry;
import app.route.RouteRegistry;
import app.route.RouteState;
import app.route.SavedEntryState;
import app.state.Holder;
import app.supplier.ValueSupplier;
import camerax.CameraUtils;
import camerax.RequestInfo;
import de.bridebex.app.MainActivity;
import pipeline.RecoveryExporter;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import androidx.camera.core.Logger;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.impl.utils.futures.ImmediateFuture;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Each instance runs exactly one case of the switch in run(); the object itself keeps no state
 * that changes.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the switch case; ids 0 to 23 have their own cases and any other value falls to
     * default.
     */
    public final int taskId;
    /**
     * The object the chosen case acts on, such as a recorder, an activity or a codec session.
     */
    public final Object receiver;
    public final Object value;
    public final Object extra;

    /**
     * General constructor; the caller fills the three slots in the order the chosen case reads
     * them.
     */
    public DispatchTask(Object receiver, Object value, Object extra, int taskId) {
        this.taskId = taskId;
        this.receiver = receiver;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // index and match are used only by the camera lookup in case 10.
        int task = this.taskId;
        int index = 0;
        Object match = null;
        switch (task) {
            // Handles a new SurfaceRequest for the recorder by building and configuring a fresh
            // EncoderSession, unless the request is already serviced or the current session
            // already serves it.
            case 0: {
                RecorderRetryState retryState = (RecorderRetryState) this.receiver;
                SurfaceRequest request = (SurfaceRequest) this.value;
                TimebaseInfo timebase = (TimebaseInfo) this.extra;
                ignore: {
                    if (!request.isServiced()) {
                        EncoderSession current = retryState.recorder.encoderSession;
                        // State ordinals 0, 2 and 4 always lead to a new session. Ordinals 1 and 3
                        // reuse the current session only when it holds this same request and no
                        // new session is needed. Any other ordinal is reported as unhandled.
                        int state = CodecStateHelper.ordinal(current.state);
                        reconfigure: {
                            if (state != 0) {
                                if (state != 1) {
                                    if (state == 2) {
                                        break reconfigure;
                                    }
                                    if (state != 3) {
                                        if (state == 4) {
                                            break reconfigure;
                                        }
                                        // Returns at once, so this path neither logs the ignored
                                        // request nor builds a session.
                                        EncoderFactory.unhandledState("State ", TextFormatter.stateName(current.state), " is not handled");
                                        return;
                                    }
                                }
                                // The current session already serves this request.
                                if (current.surfaceRequest == request && !retryState.recorder.needsNewEncoderSession()) {
                                    // Jumps past the session setup to the warning log below.
                                    break ignore;
                                }
                            }
                        }
                        VideoSource recorder = retryState.recorder;
                        EncoderFactory encoderFactory = recorder.encoderFactory;
                        SerialExecutor sequentialExecutor = recorder.sequentialExecutor;
                        Executor executor = recorder.executor;
                        // The new session shares the recorder's encoder factory and both of its
                        // executors.
                        EncoderSession session = new EncoderSession(encoderFactory, sequentialExecutor, executor);
                        MediaSpec mediaSpec = (MediaSpec) VideoSource.observedValue(retryState.recorder.mediaSpecState);
                        DynamicRange dynamicRange = request.getDynamicRange();
                        // Resolves the MIME type and an optional video profile from the current
                        // media spec, the recorder's capabilities and the request's dynamic range.
                        MimeInfo mimeInfo = EncoderConfigResolver.resolve(mediaSpec, retryState.recorder.videoCapabilities, dynamicRange);
                        VideoSettings videoSettings = mediaSpec.videoSpec;
                        Size resolution = request.getResolution();
                        Range<Integer> frameRate = request.getExpectedFrameRate();
                        // Each getClass() call serves only as a null check, so a null timebase,
                        // setting, resolution or frame range throws NullPointerException before
                        // any supplier is built.
                        timebase.getClass();
                        videoSettings.getClass();
                        resolution.getClass();
                        frameRate.getClass();
                        VideoProfileData profile = mimeInfo.profile;
                        ValueSupplier supplier;
                        // When a profile was resolved, the profile-based supplier builds the
                        // config from it; otherwise the default supplier builds it from the
                        // request values alone.
                        if (profile != null) {
                            String mimeType = mimeInfo.mimeType;
                            timebase.getClass();
                            videoSettings.getClass();
                            resolution.getClass();
                            profile.getClass();
                            dynamicRange.getClass();
                            frameRate.getClass();
                            ProfileConfigSupplier profileSupplier = new ProfileConfigSupplier();
                            supplier = profileSupplier;
                            profileSupplier.mimeType = mimeType;
                            profileSupplier.timebase = timebase;
                            profileSupplier.videoSettings = videoSettings;
                            profileSupplier.resolution = resolution;
                            profileSupplier.profile = profile;
                            profileSupplier.dynamicRange = dynamicRange;
                            profileSupplier.frameRate = frameRate;
                        } else {
                            supplier = new DefaultConfigSupplier(mimeInfo.mimeType, timebase, videoSettings, resolution, dynamicRange, frameRate);
                        }
                        EncoderConfig config = (EncoderConfig) supplier.get();
                        boolean useDataSpaceQuirk = retryState.recorder.useDataSpaceQuirk;
                        // An unspecified data space is replaced with STANDARD only when both the
                        // recorder flag and the registered quirk apply. The builder copies every
                        // field and then overwrites the data space.
                        if (Intrinsics.areEqual(config.dataSpace, DataSpaceSpec.UNSPECIFIED)) {
                            MediaCodecDefaultDataSpaceQuirk quirk = (MediaCodecDefaultDataSpaceQuirk) QuirkRegistry.quirks.get(MediaCodecDefaultDataSpaceQuirk.class);
                            if (useDataSpaceQuirk && quirk != null) {
                                DataSpaceSpec standard = DataSpaceSpec.STANDARD;
                                EncoderConfigBuilder builder = new EncoderConfigBuilder();
                                builder.mimeType = config.mimeType;
                                builder.profile = config.profile;
                                builder.timebase = config.timebase;
                                builder.resolution = config.resolution;
                                builder.colorFormat = config.colorFormat;
                                builder.dataSpace = config.dataSpace;
                                builder.frameRate = config.frameRate;
                                builder.captureFrameRate = config.captureFrameRate;
                                builder.iFrameInterval = config.iFrameInterval;
                                builder.bitrate = config.bitrate;
                                builder.dataSpace = standard;
                                config = builder.build();
                            }
                        }
                        // The recorder keeps this config even if configuring the session fails
                        // later.
                        retryState.recorder.encoderConfig = config;
                        ListenableFuture<Object> configured;
                        // A session that is not in its initial state gets a failed future and is
                        // never configured.
                        if (CodecStateHelper.ordinal(session.state) != 0) {
                            String message = "configure() shouldn't be called in ".concat(TextFormatter.stateName(session.state));
                            IllegalStateException error = new IllegalStateException(message);
                            configured = new ImmediateFuture.ImmediateFailedFuture(error);
                        } else {
                            // Marks the session as configuring and binds it to this request before
                            // any future exists.
                            session.state = 2;
                            session.surfaceRequest = request;
                            Logger.d("VideoEncoderSession", "Create VideoEncoderSession: " + session);
                            // Builds by hand a completer and future pair that signals when the
                            // session is released. The session keeps the completer so it can
                            // resolve the future later, and if attaching the completer throws, the
                            // future fails with that exception.
                            CallbackToFutureAdapter.Completer releasedCompleter = new CallbackToFutureAdapter.Completer();
                            releasedCompleter.cancellationFuture = new ResolvableFuture();
                            CallbackToFutureAdapter.SafeFuture releasedFuture = new CallbackToFutureAdapter.SafeFuture(releasedCompleter);
                            releasedCompleter.future = releasedFuture;
                            releasedCompleter.tag = TextFormatter.class;
                            try {
                                session.releasedCompleter = releasedCompleter;
                                releasedCompleter.tag = "ReleasedFuture " + session;
                            } catch (Exception e) {
                                releasedFuture.setException(e);
                            }
                            session.releasedFuture = releasedFuture;
                            // A second completer and future pair of the same shape signals when
                            // the session is ready to be released.
                            CallbackToFutureAdapter.Completer readyCompleter = new CallbackToFutureAdapter.Completer();
                            readyCompleter.cancellationFuture = new ResolvableFuture();
                            CallbackToFutureAdapter.SafeFuture readyFuture = new CallbackToFutureAdapter.SafeFuture(readyCompleter);
                            readyCompleter.future = readyFuture;
                            readyCompleter.tag = TextFormatter.class;
                            try {
                                session.readyToReleaseCompleter = readyCompleter;
                                readyCompleter.tag = "ReadyToReleaseFuture " + session;
                            } catch (Exception e) {
                                readyFuture.setException(e);
                            }
                            session.readyToReleaseFuture = readyFuture;
                            // Configuration runs through ConfigureResolver. Its outcome is also
                            // reported to the session through DispatchHandler on the session's own
                            // executor.
                            CallbackToFutureAdapter.SafeFuture configureFuture = MediaHelpers.runWithResult(new ConfigureResolver(session, request, config));
                            Futures.addCallback(configureFuture, new DispatchHandler(2, session), session.executor);
                            // Callers of the returned future can cancel it without cancelling the
                            // configure work underneath.
                            configured = Futures.nonCancellationPropagating(configureFuture);
                        }
                        // The recorder switches to the new session before configuration finishes.
                        // DispatchAdapter then handles success or failure on the recorder's
                        // sequential executor.
                        VideoSource owner = retryState.recorder;
                        owner.encoderSession = session;
                        Futures.addCallback(configured, new DispatchAdapter(2, retryState, session), owner.sequentialExecutor);
                        return;
                    }
                }
                // Reached only when the request was already serviced or the current session
                // already serves it.
                Logger.w("Recorder",
                        "Ignore the SurfaceRequest " + request + " isServiced: " + request.isServiced()
                        + " VideoEncoderSession: " + retryState.recorder.encoderSession
                        + " has been configured with a persistent in-progress recording.");
                return;
            }
            // Cancels a pending surface update. It must run on the main thread, otherwise
            // checkState fails.
            case 1: {
                AtomicBoolean cancelled = (AtomicBoolean) this.receiver;
                SessionConfigBase sessionConfig = (SessionConfigImpl) this.value;
                PendingSurfaceUpdate update = (PendingSurfaceUpdate) this.extra;
                CameraUtils.checkState("Surface update cancellation should only occur on main thread.", SetOps.isMainThread());
                // The flag is set before the update is removed, so holders of this AtomicBoolean
                // see the cancellation even if the removals throw.
                cancelled.set(true);
                ((ArrayList) sessionConfig.builder.listeners).remove(update);
                sessionConfig.pendingUpdates.remove(update);
                return;
            }
            // Records the route's current name and, when the entry yields a saved state, stores it
            // under the entry id and marks the controller dirty. update() runs whether or not a
            // state was saved.
            case 2: {
                RouteBinding binding = (RouteBinding) this.receiver;
                String name = (String) this.value;
                RouteEntry entry = (RouteEntry) this.extra;
                RouteState routeState = (RouteState) binding.owner.target;
                RouteController controller = routeState.controller;
                routeState.currentName = name;
                SavedEntryState saved = entry.createState();
                if (saved != null) {
                    RouteRegistry registry = controller.registry;
                    int id = entry.getId();
                    registry.store.states.put(id, saved);
                    controller.dirty = true;
                }
                controller.update();
                return;
            }
            // Stores the recording callback and its executor only while the audio source is in its
            // first state. In states 1 and 2 an assertion fails, and any other state is ignored
            // without effect.
            case 3: {
                AudioSourceController source = (AudioSourceController) this.receiver;
                Executor executor = (Executor) this.value;
                DispatchAdapter callback = (DispatchAdapter) this.extra;
                int state = CodecStateHelper.ordinal(source.state);
                if (state != 0) {
                    if (state == 1 || state == 2) {
                        StateAssertions.fail("The audio recording callback must be registered before the audio source is started.");
                    }
                } else {
                    source.callbackExecutor = executor;
                    source.callback = callback;
                }
                return;
            }
            // Replaces the stream's data callback. The stream must not be started and must not be
            // released.
            case 4: {
                BufferedAudioStream bufferedAudioStream = (BufferedAudioStream) this.receiver;
                StreamCallback streamCallback = (StreamCallback) this.value;
                SerialExecutor callbackExecutor = (SerialExecutor) this.extra;
                AudioRecordStream stream = bufferedAudioStream.audioStream;
                CameraUtils.checkState("AudioStream can not be started when setCallback.", !stream.started.get());
                stream.checkNotReleased();
                stream.callback = streamCallback;
                stream.callbackExecutor = callbackExecutor;
                // From API 29 the AudioRecord recording callback is moved to the new executor by
                // unregistering it and registering it again. The callback object is created only
                // once, when none exists yet, and is reused afterwards.
                if (Build.VERSION.SDK_INT >= 29) {
                    RecordingCallback recordingCallback = stream.recordingCallback;
                    if (recordingCallback != null) {
                        AudioRecordCompat.unregister(stream.audioRecord, recordingCallback);
                    }
                    if (stream.recordingCallback == null) {
                        stream.recordingCallback = new RecordingCallback(stream);
                    }
                    AudioRecordCompat.register(stream.audioRecord, callbackExecutor, stream.recordingCallback);
                }
                return;
            }
            // Wraps the message and cause into one EncodeError and reports it to the encoder
            // callback.
            case 5: {
                EncoderCallback callback = (EncoderCallback) this.receiver;
                String message = (String) this.value;
                Throwable cause = (Throwable) this.extra;
                callback.onEncodeError(new EncodeError(message, cause));
                return;
            }
            // Runs after pending buffers are returned. It stops or flushes the codec, runs the
            // caller's runnable, and then releases or restarts the session according to its state.
            case 6: {
                VideoCodecSession videoCodecSession = (VideoCodecSession) this.receiver;
                ArrayList pending = (ArrayList) this.value;
                Runnable runnable = (Runnable) this.extra;
                // Nothing is stopped in state 8.
                if (videoCodecSession.state != 8) {
                    if (!pending.isEmpty()) {
                        Logger.d(videoCodecSession.tag, "encoded data and input buffers are returned");
                    }
                    // Flushing, or a stop that leaves the codec reusable, is chosen only for
                    // surface input whose surface is still attached and only when the media-server
                    // crash quirk is absent. Every other case falls back to a plain stop.
                    if (videoCodecSession.input instanceof SurfaceEncoderInput && !videoCodecSession.surfaceDetached
                            && QuirkRegistry.quirks.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) == null) {
                        boolean stopInsteadOfFlush = videoCodecSession.stopInsteadOfFlush;
                        String tag = videoCodecSession.tag;
                        if (stopInsteadOfFlush) {
                            Logger.d(tag, "mMediaCodec.stop()");
                            videoCodecSession.mediaCodec.stop();
                        } else {
                            Logger.d(tag, "mMediaCodec.flush()");
                            videoCodecSession.mediaCodec.flush();
                        }
                        videoCodecSession.reusableAfterStop = true;
                    } else {
                        Logger.d(videoCodecSession.tag, "mMediaCodec.stop()");
                        videoCodecSession.mediaCodec.stop();
                    }
                }
                runnable.run();
                // The state is read after the runnable, so any state change the runnable makes
                // decides what follows.
                int state = videoCodecSession.state;
                // State 7 releases the session. Any other state resets it unless it is still
                // reusable and returns it to state 1. States 5 and 6 then start it again, and 6
                // also pauses it. For example, a session in state 6 ends up in state 1, then
                // started, then paused.
                if (state == 7) {
                    videoCodecSession.releaseInternal();
                } else {
                    if (!videoCodecSession.reusableAfterStop) {
                        videoCodecSession.reset();
                    }
                    videoCodecSession.setState(1);
                    if (state == 5 || state == 6) {
                        videoCodecSession.start();
                        if (state == 6) {
                            videoCodecSession.pause();
                        }
                    }
                }
                return;
            }
            // Registers an observer with its executor and at once delivers the current state
            // through ForwardingTask on that executor, so the new observer does not wait for the
            // next change.
            case 7: {
                BufferObservable observable = (BufferObservable) this.receiver;
                StateObserver observer = (StateObserver) this.value;
                Executor executor = (Executor) this.extra;
                Map observers = observable.observers;
                observer.getClass();
                executor.getClass();
                // Registering the same observer again replaces its executor in the map and
                // triggers another immediate delivery.
                observers.put(observer, executor);
                StateValue current = observable.currentState;
                executor.execute(new ForwardingTask(23, observer, current));
                return;
            }
            // Posts the encoder callback task unless the encoder is in state 8. A rejecting
            // executor is only logged, but a null callback throws NullPointerException, which is
            // not caught.
            case 8: {
                CodecInputProcessor codecInputProcessor = (CodecInputProcessor) this.receiver;
                Executor executor = (Executor) this.value;
                EncoderCallback callback = (EncoderCallback) this.extra;
                VideoCodecSession encoder = codecInputProcessor.encoder;
                if (encoder.state != 8) {
                    try {
                        Objects.requireNonNull(callback);
                        executor.execute(new EncoderCallbackTask(callback, 1));
                    } catch (RejectedExecutionException e) {
                        Logger.e(encoder.tag, "Unable to post to the supplied executor.", e);
                    }
                }
                return;
            }
            // A non-null error takes priority, and the value list is delivered only when there is
            // no error.
            case 9: {
                Throwable error = (Throwable) this.receiver;
                ObserverWrapper wrapper = (ObserverWrapper) this.value;
                List values = (List) this.extra;
                if (error != null) {
                    wrapper.observer.onError(error);
                } else {
                    wrapper.observer.onUpdate(values);
                }
                return;
            }
            // Finds the first camera whose id equals cameraId and hands the observer to its state
            // data. No match or null state data ends the task without effect.
            case 10: {
                ArrayList cameras = (ArrayList) this.receiver;
                androidx.lifecycle.a0_2 observer = (androidx.lifecycle.a0_2) this.value;
                String cameraId = (String) this.extra;
                try {
                    int size = cameras.size();
                    while (index < size) {
                        Object candidate = cameras.get(index);
                        index++;
                        if (Intrinsics.areEqual(((CameraInfoData) candidate).getCameraId(), cameraId)) {
                            match = candidate;
                            break;
                        }
                    }
                    CameraInfoData cameraInfo = (CameraInfoData) match;
                    if (cameraInfo != null) {
                        androidx.lifecycle.z_2 stateData = cameraInfo.getStateData();
                        if (stateData != null) {
                            stateData.i(observer);
                            return;
                        }
                    }
                    return;
                } catch (IllegalArgumentException ignored) {
                }
                return;
            }
            // Copies the collection into the analytics queue holder.
            case 11: {
                PlayerController playerController = (PlayerController) this.receiver;
                ItemCollection collection = (ItemCollection) this.value;
                PeriodId playingId = (PeriodId) this.extra;
                AnalyticsLogger analyticsLogger = playerController.analytics;
                ItemList items = collection.asList();
                Holder holder = analyticsLogger.queue;
                PlayerHandle player = analyticsLogger.player;
                player.getClass();
                holder.getClass();
                holder.items = ItemListBase.copyOf(items);
                // Only a non-empty list changes the reading and playing ids: the first item
                // becomes the reading id and extra becomes the playing id. An empty list leaves
                // both as they were.
                if (!items.isEmpty()) {
                    holder.readingId = (PeriodId) items.get(0);
                    playingId.getClass();
                    holder.playingId = playingId;
                }
                // The current id is resolved from the player only when it is still unset, so an
                // existing value is kept.
                if ((PeriodId) holder.currentId == null) {
                    holder.currentId = Holder.resolve(player, (ItemListBase) holder.items, (PeriodId) holder.readingId, (PeriodData) holder.period);
                }
                holder.update(((PlayerImpl) player).getTimeline());
                return;
            }
            // Flushes and releases the AudioTrack, then in finally notifies the listener and
            // updates the shared release count even if release threw.
            case 12: {
                AudioTrack audioTrack = (AudioTrack) this.receiver;
                Handler handler = (Handler) this.value;
                ReleaseListener listener = (ReleaseListener) this.extra;
                try {
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    // The listener task is posted only while the handler's looper thread is alive.
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new CallbackTask(26, listener));
                    }
                    // The shared release executor is shut down once no release is pending.
                    synchronized (ReleaseExecutorHolder.LOCK) {
                        // Each finished release decrements the count under the lock. The one that
                        // reaches zero shuts down the shared executor and clears the field. For
                        // example, with two pending releases, the first moves the count from 2 to
                        // 1 and the second moves it from 1 to 0 and shuts the executor down.
                        if (--ReleaseExecutorHolder.pendingCount == 0) {
                            ExecutorService executor = ReleaseExecutorHolder.executor;
                            executor.getClass();
                            executor.shutdown();
                            ReleaseExecutorHolder.executor = null;
                        }
                    }
                }
                return;
            }
            case 13: {
                CaptureCallbackAdapter adapter = (CaptureCallbackAdapter) this.receiver;
                RequestConfig requestConfig = (RequestConfig) this.value;
                CaptureResultData result = (CaptureResultData) this.extra;
                // Converts the request config into a RequestInfo before delivering the capture
                // result.
                adapter.deliverResult(RequestInfo.from(requestConfig), result);
                return;
            }
            case 14: {
                CaptureCallbackAdapter adapter = (CaptureCallbackAdapter) this.receiver;
                RequestConfig requestConfig = (RequestConfig) this.value;
                CaptureFailureData failure = (CaptureFailureData) this.extra;
                // Same conversion as case 13, but delivers a capture failure instead of a result.
                adapter.deliverFailure(RequestInfo.from(requestConfig), failure);
                return;
            }
            // Configures the renderer for the dynamic range and completes the completer with null.
            // A RuntimeException fails the completer instead, while other throwables propagate out
            // of run().
            case 15: {
                EffectPipeline pipeline = (EffectPipeline) this.receiver;
                DynamicRange dynamicRange = (DynamicRange) this.value;
                Map map = Collections.EMPTY_MAP;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.extra;
                try {
                    pipeline.renderer.configure(dynamicRange);
                    completer.set(null);
                } catch (RuntimeException e) {
                    completer.setException(e);
                }
                return;
            }
            case 16: {
                EffectPipeline pipeline = (EffectPipeline) this.receiver;
                Runnable ifEncodingPaused = (Runnable) this.value;
                Runnable ifEncoding = (Runnable) this.extra;
                // The paused flag is read when the task runs, not when it is created.
                if (pipeline.encodingPaused) {
                    ifEncodingPaused.run();
                } else {
                    ifEncoding.run();
                }
                return;
            }
            case 17:
                ((ActivityBridge) this.receiver).dispatchEntry((EffectOutput) this.value, (Map.Entry) this.extra);
                return;
            // Decodes the audio bytes. Any throwable, including a null player from the getClass()
            // check, becomes an ErrorResult. The outcome is then posted to the UI thread as a case
            // 20 task.
            case 18: {
                MainActivity mainActivity = (MainActivity) this.receiver;
                byte[] audio = (byte[]) this.value;
                MethodChannel.Result result = (MethodChannel.Result) this.extra;
                int version = MainActivity.VERSION;
                Object outcome;
                try {
                    mainActivity.inMemoryPlayer.getClass();
                    outcome = PlaybackController.decodeAudio(audio);
                } catch (Throwable e) {
                    outcome = new ErrorResult(e);
                }
                // Both decodeAudio's result and ErrorResult must be Serializable, or this cast
                // throws.
                Serializable serializable = (Serializable) outcome;
                mainActivity.runOnUiThread(new DispatchTask(mainActivity, serializable, result, 20));
                return;
            }
            case 19: {
                MainActivity mainActivity = (MainActivity) this.receiver;
                Object outcome = this.value;
                MethodChannel.Result result = (MethodChannel.Result) this.extra;
                // Replies only while the activity is active. Otherwise the result is never
                // answered.
                if (mainActivity.active) {
                    Throwable error = Outcome.errorOf(outcome);
                    if (error == null) {
                        result.success(outcome);
                    } else {
                        // Uses the exception message when one exists, and the fixed text only when
                        // it is null.
                        String message = error.getMessage();
                        result.error("LOCAL_MEDIA",
                                message == null ? "Lokale Mediendatei konnte nicht verarbeitet werden" : message,
                                null);
                    }
                }
                return;
            }
            case 20: {
                MainActivity mainActivity = (MainActivity) this.receiver;
                Serializable serializable = (Serializable) this.value;
                MethodChannel.Result result = (MethodChannel.Result) this.extra;
                if (mainActivity.active) {
                    // Success casts the outcome to Map. Any error gets the same fixed
                    // SUPPORT_AUDIO message, and the exception's own message is not passed on.
                    if (Outcome.errorOf(serializable) == null) {
                        result.success((Map) serializable);
                    } else {
                        result.error("SUPPORT_AUDIO",
                                "Diese Aufnahme kann nicht verarbeitet werden. Bitte h\u00f6chstens drei Minuten ausw\u00e4hlen.",
                                null);
                    }
                }
                return;
            }
            // Loads and compresses the image at the uri. A photo store that was never set, or any
            // other throwable, becomes an ErrorResult.
            case 21: {
                MainActivity mainActivity = (MainActivity) this.receiver;
                Function0<Object> cleanup = (Function0<Object>) this.value;
                Uri uri = (Uri) this.extra;
                int version = MainActivity.VERSION;
                Object outcome;
                try {
                    PlaybackController photoStore = mainActivity.photoStore;
                    if (photoStore == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("photoStore");
                        throw null;
                    }
                    outcome = MediaHelpers.loadCompressedImage(mainActivity, uri, photoStore);
                } catch (Throwable e) {
                    outcome = new ErrorResult(e);
                }
                // Cleanup runs whether or not loading succeeded, and its own failures are ignored
                // so the result is still posted.
                try {
                    cleanup.invoke();
                } catch (Throwable ignored) {
                }
                mainActivity.runOnUiThread(new MediaTask(24, mainActivity, outcome));
                return;
            }
            case 22: {
                RecoveryExporter bridge = (RecoveryExporter) this.receiver;
                byte[] data = (byte[]) this.value;
                Uri uri = (Uri) this.extra;
                // Writes the bytes, reads them back and compares them with what was written.
                Object outcome;
                try {
                    // Mode "wt" opens the file for writing and truncates it, so old content longer
                    // than data cannot stay behind.
                    OutputStream output = ((Activity) bridge.host).getContentResolver().openOutputStream(uri, "wt");
                    output.getClass();
                    try {
                        output.write(data);
                        output.flush();
                    } catch (Throwable e) {
                        Preconditions.closeFinally(output, e);
                        throw e;
                    }
                    output.close();
                    InputStream input = ((Activity) bridge.host).getContentResolver().openInputStream(uri);
                    input.getClass();
                    byte[] readBack;
                    try {
                        // Reads at most one byte more than was written. A file longer than data
                        // then produces a longer readBack and fails the comparison. For example, 4
                        // bytes written against a 6-byte file gives capacity 5, so 5 bytes are
                        // read and the check fails.
                        int capacity = data.length + 1;
                        byte[] buffer = new byte[capacity];
                        int offset;
                        int read;
                        // Stops when the buffer is full or the stream ends. offset ends as the
                        // number of bytes read.
                        for (offset = 0; offset < capacity; offset += read) {
                            read = input.read(buffer, offset, capacity - offset);
                            if (read < 0) {
                                break;
                            }
                        }
                        readBack = Arrays.copyOf(buffer, offset);
                        // The read buffer is zeroed once its content has been copied out.
                        Arrays.fill(buffer, 0, capacity, (byte) 0);
                    } catch (Throwable e) {
                        Preconditions.closeFinally(input, e);
                        throw e;
                    }
                    input.close();
                    // MessageDigest.isEqual compares in time that does not depend on where the
                    // bytes differ. A length mismatch gives false.
                    boolean equal = MessageDigest.isEqual(data, readBack);
                    Arrays.fill(readBack, 0, readBack.length, (byte) 0);
                    outcome = equal;
                } catch (Throwable e) {
                    outcome = new ErrorResult(e);
                }
                Boolean fallback = Boolean.FALSE;
                // Any failure during write or read-back is reported as false.
                boolean matches = (Boolean) (outcome instanceof ErrorResult ? fallback : outcome);
                // The caller's data array is zeroed after use, so it must not be read again.
                Arrays.fill(data, 0, data.length, (byte) 0);
                ((Activity) bridge.host).runOnUiThread(new ResultTask(bridge, matches, 3));
                return;
            }
            // Same as case 15 but for DualEffectPipeline: configures its renderer and completes or
            // fails the completer.
            case 23: {
                DualEffectPipeline pipeline = (DualEffectPipeline) this.receiver;
                DynamicRange dynamicRange = (DynamicRange) this.value;
                Map map = Collections.EMPTY_MAP;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.extra;
                try {
                    pipeline.renderer.configure(dynamicRange);
                    completer.set(null);
                } catch (RuntimeException e) {
                    completer.setException(e);
                }
                return;
            }
            // Catches taskId 24 and every other id without its own case, and runs one of two
            // runnables depending on the pipeline's paused flag.
            default: {
                DualEffectPipeline pipeline = (DualEffectPipeline) this.receiver;
                Runnable ifPaused = (Runnable) this.value;
                Runnable otherwise = (Runnable) this.extra;
                if (pipeline.paused) {
                    ifPaused.run();
                } else {
                    otherwise.run();
                }
                return;
            }
        }
    }

    /**
     * Stores the listener, the request config and the last object. The RequestInfo argument is not
     * kept, because run() rebuilds it from the config.
     */
    public DispatchTask(CaptureCallbackAdapter listener, RequestInfo request, RequestConfig processor, Object ignored, int taskId) {
        this.taskId = taskId;
        this.receiver = listener;
        this.value = processor;
        this.extra = ignored;
    }

    /**
     * Always builds an encode-error task (id 5). The int argument is not stored.
     */
    public DispatchTask(EncoderCallback callback, int unused, String err, Throwable t) {
        this.taskId = 5;
        this.receiver = callback;
        this.value = err;
        this.extra = t;
    }

    /**
     * Builds a renderer-configuration task (id 15) for an EffectPipeline.
     */
    public DispatchTask(EffectPipeline recorder, DynamicRange request, CallbackToFutureAdapter.Completer completer) {
        this.taskId = 15;
        Map map = Collections.EMPTY_MAP;
        this.receiver = recorder;
        this.value = request;
        this.extra = completer;
    }

    /**
     * Builds a renderer-configuration task (id 23) for a DualEffectPipeline.
     */
    public DispatchTask(DualEffectPipeline recorder, DynamicRange request, CallbackToFutureAdapter.Completer completer) {
        this.taskId = 23;
        Map map = Collections.EMPTY_MAP;
        this.receiver = recorder;
        this.value = request;
        this.extra = completer;
    }
}
