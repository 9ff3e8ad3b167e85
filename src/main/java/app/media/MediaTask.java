/*
 * Runs one of many small deferred actions, picked by the integer kind given at construction, so
 * that one Runnable type can be posted to handlers and executors for many callers. Each branch
 * casts target and payload to the types it expects and forwards work to them: metrics reports, the
 * audio capture loop, player events, audio routing updates, Flutter event and method channel
 * replies, GL surface setup for single and dual camera processors, playlist reloads and job
 * cancellation. Branch 9 posts a kind 8 task, so routing changes reach the watcher on the
 * observer's handler thread.
 */
package app.media;

import callbacks.AudioRoutingObserver;
import app.camera.pipeline.CallbackAdapter;
import callbacks.OutputCallback;
import callbacks.StateStreamHandler;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCaptureSession;
import android.media.AudioDeviceInfo;
import android.media.AudioRouting;
import android.media.MediaFormat;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.os.Handler;
import android.util.Size;
import android.view.Surface;

import surfaces.SurfaceResult;

import de.bridebex.app.MainActivity;

import source.MediaPeriodId;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import core.PlayerCallbacks;

import glue.ListenerWrapper;
import glue.SurfaceReleaser;

import platform.DeviceWatcher;
import platform.SettingsStore;

import audio.AudioFormats;
import audio.AudioOutput;

import pipeline.GuardedExecutor;

import effects.FrameRequest;
import effects.GlRenderer;
import effects.SurfaceCleanup;
import effects.SurfaceOutput;
import effects.SurfaceProcessor;

import app.channel.LocalPhoto;
import app.channel.UpdateDownloader;

import jobs.Jobs;
import jobs.WorkHandle;

import streaming.PlaylistLoader;
import streaming.PlaylistRequest;
import streaming.PlaylistSource;

import ui.InterAdDispatcher;
import ui.StateHolder;

import maps.MapBuilder;

import capture.AudioCapture;
import capture.AudioInput;

import encoder.AudioEncoder;

import recording.RecorderState;

import lang.Outcome;
import lang.ValuePair;

import playback.EventPayload;
import playback.PlayerImpl;

import io.flutter.plugin.common.EventChannel;
import channel.StreamHandler;

import text.CaptureConfig;

import io.flutter.plugin.common.MethodChannel;

import gl.GlChecks;

import executors.MainExecutor;

import functions.ResultConsumer;


import holders.HandleRef;

import dual.DualRenderer;
import dual.DualSurfaceProcessor;

import playlists.PlaylistBundle;

import refs.CallbackRef;

import player.AudioSettings;
import kotlin.jvm.functions.Function0;
import androidx.camera.core.SurfaceRequest;

/**
 * Stateless apart from its three final fields, so an instance can be posted and run later without
 * further setup.
 */
public final class MediaTask implements Runnable {
    /**
     * Selects the branch in run; values 0 to 28 have their own branch and any other value falls to
     * the default job-cancelling branch.
     */
    public final int kind;
    /**
     * Receiver of the action; its expected type depends on kind, and a mismatch fails with
     * ClassCastException when run executes.
     */
    public final Object target;
    public final Object payload;

    /**
     * General form; the caller must pair kind with a target and payload of the types that branch
     * casts to.
     */
    public MediaTask(int kind, Object target, Object payload) { this.kind = kind; this.target = target; this.payload = payload; }


    /**
     * Fixes kind to 1, so running it reports a network event to the reporter.
     */
    public MediaTask(MetricsReporter reporter, NetworkEvent networkEvent) { this.kind = 1; this.target = reporter; this.payload = networkEvent; }

    /**
     * Fixes kind to 2, so running it reports a playback error to the reporter.
     */
    public MediaTask(MetricsReporter reporter, PlaybackErrorEvent playbackErrorEvent) { this.kind = 2; this.target = reporter; this.payload = playbackErrorEvent; }

    @Override
    public final void run() {
        // Every branch returns straight after its work, so exactly one branch runs per call.
        switch (this.kind) {
            case 0:
                MetricsReporter.reportTrackChange((MetricsReporter) this.target, (TrackChangeEvent) this.payload);
                return;
            case 1:
                MetricsReporter.reportNetworkEvent((MetricsReporter) this.target, (NetworkEvent) this.payload);
                return;
            case 2:
                MetricsReporter.reportPlaybackError((MetricsReporter) this.target, (PlaybackErrorEvent) this.payload);
                return;
            case 3:
                MetricsReporter.reportPlaybackMetrics((MetricsReporter) this.target, (PlaybackMetrics) this.payload);
                return;
            case 4:
                MetricsReporter.reportPlaybackState((MetricsReporter) this.target, (PlaybackStateEvent) this.payload);
                return;
            // Runs the whole recording session on the calling thread and returns only after
            // capture stops or fails.
            case 5: {
                AudioCapture capture = (AudioCapture) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.payload;
                AudioInput input = null;
                AudioEncoder encoder = null;

                try {
                    // The encoder and its output format are created together; the format then
                    // sizes the audio input.
                    ValuePair pair = AudioEncoder.createEncoder(capture.config, capture);
                    AudioEncoder createdEncoder = (AudioEncoder) pair.first;
                    MediaFormat mediaFormat = (MediaFormat) pair.second;
                    encoder = createdEncoder;

                    input = new AudioInput(capture.config, mediaFormat);
                    // Recording starts before the encoder, and activeInput is published before
                    // onStarted, so listeners see a live input.
                    input.audioRecord.startRecording();
                    encoder.start();

                    capture.activeInput = input;
                    capture.onStarted();

                    // Releases whoever waits for startup; the finally block counts down again so a
                    // waiter is freed when setup throws, and extra countDown calls on a latch at
                    // zero have no effect.
                    countDownLatch.countDown();

                    // Feed recorded audio to the encoder until stopped
                    while (capture.isRunning()) {
                        // Pausing needs both a pause request object and the paused flag; the state
                        // is reported as PAUSE before blocking.
                        if (capture.pauseRequest != null && capture.paused.get()) {
                            capture.callback.owner.setState(RecorderState.PAUSE);
                            // Block until recording is resumed
                            capture.resumeSignal.acquire();
                            continue;
                        }
                        final byte[] array = input.read();
                        // Empty reads are dropped instead of being passed to the encoder.
                        if (array.length == 0) {
                            continue;
                        }
                        encoder.encode(array);
                    }
                } catch (final Exception ex) {
                    // Any failure during setup or the loop goes to the capture callback instead of
                    // escaping run.
                    capture.callback.onError(ex);
                } finally {
                    countDownLatch.countDown();
                    capture.activeInput = null;
                    // Input and encoder stay null when creation failed before them, so release
                    // receives whatever was actually built.
                    capture.release(input, encoder);
                }
                return;
            }
            case 6: {
                PlayerCallbacks playerCallbacks = (PlayerCallbacks) this.target;
                EventPayload mediaItem = (EventPayload) this.payload;
                PlayerImpl player = playerCallbacks.player;
                // Hands the event payload to the player's internal listeners through the stream
                // handler's dispatch.
                StreamHandler.dispatch(player.internal.listeners, mediaItem);
                return;
            }
            case 7: {
                PlayerCallbacks playerCallbacks = (PlayerCallbacks) this.target;
                // Waits until the lock is free
                synchronized (this.payload) {}
                PlayerImpl player = playerCallbacks.player;
                EventCollector collector = player.internal.collector;
                // Reports an event stamped with the collector's current period id.
                collector.sendEvent(collector.createEventTime((MediaPeriodId) collector.periodTracker.currentPeriodId), 1013, new EventAction(28));
                return;
            }
            case 8: {
                AudioRoutingObserver outputObserver = (AudioRoutingObserver) this.target;
                AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) this.payload;
                // Nothing happens without a sink; the owner of the wrapped listener supplies the
                // device watcher.
                if (outputObserver.sink != null) {
                    DeviceWatcher watcher = ((AudioOutput) ((ListenerWrapper) outputObserver.listener).owner).deviceWatcher;
                    // Skips the update when the device equals the one already recorded, so
                    // repeated routing callbacks for the same device do not rebuild formats.
                    if (watcher != null && !audioDeviceInfo.equals(watcher.routedDevice)) {
                        watcher.routedDevice = audioDeviceInfo;
                        // The recorded device is stored first, then the formats derived from
                        // context, audio settings and the new device are pushed to the watcher.
                        watcher.update(AudioFormats.fromDevice((Context) watcher.context, (AudioSettings) watcher.attributes, audioDeviceInfo));
                    }
                }
                return;
            }
            case 9: {
                AudioRoutingObserver observer = (AudioRoutingObserver) this.target;
                // A null routed device is ignored; otherwise the work moves to the observer's
                // handler as a kind 8 task carrying this device.
                AudioDeviceInfo routedDevice = ((AudioRouting) this.payload).getRoutedDevice();
                if (routedDevice != null) {
                    ((Handler) observer.handler).post(new MediaTask(8, observer, routedDevice));
                }
                return;
            }
            case 10: {
                StreamHandler streamHandler = (StreamHandler) this.target;
                Exception error = (Exception) this.payload;
                // A null sink means no Flutter listener is attached, so the error is dropped;
                // errors are always sent with code "-1".
                EventChannel.EventSink sink = (EventChannel.EventSink) streamHandler.sink;
                if (sink != null) {
                    sink.error("-1", error.getMessage(), error);
                }
                return;
            }
            case 11: {
                StreamHandler streamHandler = (StreamHandler) this.target;
                byte[] bytes = (byte[]) this.payload;
                // Bytes are delivered only while a listener holds the sink.
                EventChannel.EventSink sink = (EventChannel.EventSink) streamHandler.sink;
                if (sink != null) {
                    sink.success(bytes);
                }
                return;
            }
            case 12: {
                StateStreamHandler stateHandler = (StateStreamHandler) this.target;
                RecorderState state = (RecorderState) this.payload;
                EventChannel.EventSink sink = (EventChannel.EventSink) stateHandler.sink;
                if (sink != null) {
                    // The state's value is sent, not the enum itself.
                    sink.success(state.value);
                }
                return;
            }
            case 13: {
                StateStreamHandler stateHandler = (StateStreamHandler) this.target;
                Exception error = (Exception) this.payload;
                EventChannel.EventSink sink = (EventChannel.EventSink) stateHandler.sink;
                if (sink != null) {
                    sink.error("-1", error.getMessage(), error);
                }
                return;
            }
            case 14: {
                CaptureConfig captureConfig = (CaptureConfig) this.target;
                Typeface typeface = (Typeface) this.payload;
                captureConfig.onFontLoaded(typeface);
                return;
            }
            case 15: {
                SettingsStore cameraConfig = (SettingsStore) this.target;
                CameraCaptureSession session = (CameraCaptureSession) this.payload;
                // Passes -1 as the sequence id, so the abort is not tied to a numbered capture
                // sequence.
                cameraConfig.callback.onCaptureSequenceAborted(session, -1);
                return;
            }
            case 16: {
                StateHolder stateHolder = (StateHolder) this.target;
                InterAdDispatcher dispatcher = (InterAdDispatcher) this.payload;
                stateHolder.dispatch(dispatcher);
                return;
            }
            case 17: {
                Surface surface = (Surface) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.payload;
                // The Surface is released before the SurfaceTexture it wraps.
                surface.release();
                surfaceTexture.release();
                return;
            }
            case 18: {
                GuardedExecutor executor = (GuardedExecutor) this.target;
                Runnable task = (Runnable) this.payload;
                ThreadLocal running = executor.running;
                // Sets the executor's thread-local flag for the duration of the task; remove in
                // finally clears it even when the task throws.
                running.set(Boolean.TRUE);
                try {
                    task.run();
                } finally {
                    running.remove();
                }
                return;
            }
            case 19: {
                SurfaceProcessor processor = (SurfaceProcessor) this.target;
                FrameRequest request = (FrameRequest) this.payload;
                // The request is only queued here; the processor consumes pendingRequests
                // elsewhere.
                processor.pendingRequests.add(request);
                return;
            }
            case 20: {
                SurfaceProcessor processor = (SurfaceProcessor) this.target;
                SurfaceOutput output = (SurfaceOutput) this.payload;
                // The output hands back its Surface together with a kind 2 OutputCallback bound to
                // this processor and output.
                Surface surface = output.getSurface(processor.executor, new OutputCallback(2, processor, output));
                processor.renderer.registerOutput(surface);
                // The outputs map ties each SurfaceOutput to the Surface registered with the
                // renderer.
                processor.outputs.put(output, surface);
                return;
            }
            case 21: {
                SurfaceProcessor processor = (SurfaceProcessor) this.target;
                SurfaceRequest videoSink = (SurfaceRequest) this.payload;
                // Counted before the renderer checks, so the count grows even when a check fails.
                processor.inputCount++;
                GlRenderer renderer = processor.renderer;
                // The renderer must be initialized and this must run on its GL thread before a
                // SurfaceTexture is made on its texture id.
                GlChecks.checkFlag(renderer.initialized, true);
                GlChecks.checkThread(renderer.glThread);
                int textureId = renderer.textureId;
                SurfaceTexture texture = new SurfaceTexture(textureId);
                Size size = videoSink.getResolution();
                // The buffer size follows the requested resolution, so frames arrive at the size
                // the request asked for.
                texture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(texture);
                MainExecutor executor = processor.executor;
                // Transformation updates and surface cleanup both run on the processor's executor;
                // SurfaceCleanup receives the texture and surface it must release.
                videoSink.setTransformationInfoListener(executor, new CallbackAdapter(9, processor, videoSink));
                videoSink.provideSurface(surface, executor, new SurfaceCleanup(processor, videoSink, texture, surface));
                // Each new frame calls back into the processor on its handler.
                texture.setOnFrameAvailableListener(processor, processor.handler);
                return;
            }
            case 22: {
                SurfaceOutput output = (SurfaceOutput) this.target;
                ((ResultConsumer) ((AtomicReference) this.payload).get()).accept(new SurfaceResult(output));
                return;
            }
            case 23: {
                UpdateDownloader downloader = (UpdateDownloader) this.target;
                // The value returned by invoke is discarded.
                Function0<Object> numbers = (Function0<Object>) this.payload;
                // Skipped once the activity has closed the downloader or is destroyed.
                if (!downloader.closed && !downloader.activity.isDestroyed()) {
                    numbers.invoke();
                }
                return;
            }
            case 24: {
                MainActivity mainActivity = (MainActivity) this.target;
                Object result = this.payload;
                // Results arriving after the activity stops being active are ignored entirely.
                if (mainActivity.active) {
                    // A null error marks success, in which case the result itself is the
                    // LocalPhoto.
                    Throwable error = Outcome.errorOf(result);
                    if (error == null) {
                        final ValuePair[] entries = new ValuePair[5];
                        final LocalPhoto photo = (LocalPhoto) result;
                        entries[0] = new ValuePair("key", photo.key);
                        entries[1] = new ValuePair("path", photo.file.getAbsolutePath());
                        entries[2] = new ValuePair("width", photo.width);
                        entries[3] = new ValuePair("height", photo.height);
                        entries[4] = new ValuePair("sizeBytes", photo.sizeBytes);
                        // The Flutter reply is a map with five keys: key, absolute path, width,
                        // height and sizeBytes.
                        final Map map = MapBuilder.of(entries);
                        final MethodChannel.Result pendingPhotoResult = mainActivity.pendingPhotoResult;
                        if (pendingPhotoResult != null) {
                            // The pending result is cleared before it is answered, so each photo
                            // request is replied to at most once; without a pending result the map
                            // is dropped.
                            mainActivity.pendingPhotoResult = null;
                            pendingPhotoResult.success(map);
                        }
                    }
                    else {
                        String message;
                        // Falls back to a fixed German message when the error carries none.
                        if ((message = error.getMessage()) == null) {
                            message = "Foto konnte nicht verarbeitet werden";
                        }
                        mainActivity.notifyPhotoError(message);
                    }
                }
                return;
            }
            case 25: {
                DualSurfaceProcessor processor = (DualSurfaceProcessor) this.target;
                SurfaceRequest request = (SurfaceRequest) this.payload;
                // Counts this input before the renderer checks, as in the single-surface
                // processor.
                processor.inputCount++;
                final DualRenderer renderer = processor.renderer;
                // A request that is not primary feeds the secondary texture; the texture id is
                // chosen from this flag.
                final boolean secondary = !request.isPrimary();
                final Size size = request.getResolution();
                GlChecks.checkFlag(renderer.initialized, true);
                GlChecks.checkThread(renderer.glThread);
                int textureId = secondary ? renderer.secondaryTextureId : renderer.primaryTextureId;
                final SurfaceTexture surfaceTexture = new SurfaceTexture(textureId);
                surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                final Surface surface = new Surface(surfaceTexture);
                request.provideSurface(surface, processor.executor, new SurfaceReleaser(processor, surfaceTexture, surface));
                // Only the primary texture gets a frame listener, so frames on the primary input
                // drive rendering while the secondary texture is just kept for sampling.
                if (secondary) {
                    processor.secondaryTexture = surfaceTexture;
                }
                else {
                    processor.primaryTexture = surfaceTexture;
                    surfaceTexture.setOnFrameAvailableListener(processor, processor.handler);
                }
                return;
            }
            case 26: {
                DualSurfaceProcessor processor = (DualSurfaceProcessor) this.target;
                SurfaceOutput output = (SurfaceOutput) this.payload;
                // Same output registration as the single processor, but bound with a kind 3
                // OutputCallback.
                final Surface surface = output.getSurface(processor.executor, new OutputCallback(3, processor, output));
                processor.renderer.registerOutput(surface);
                processor.outputs.put(output, surface);
                return;
            }
            case 27: {
                PlaylistLoader loader = (PlaylistLoader) this.target;
                PlaylistRequest request = (PlaylistRequest) this.payload;
                CallbackRef callbackRef = loader.callbacks;
                Uri uri = request.uri;
                ((PlaylistBundle) ((PlaylistSource) callbackRef.target).tracker.bundles.get(uri)).refresh(true);
                return;
            }
            case 28: {
                PlaylistBundle bundle = (PlaylistBundle) this.target;
                Uri uri = (Uri) this.payload;
                // The pending flag is cleared before loading, so load can schedule another
                // deferred load if needed.
                bundle.loadPending = false;
                bundle.load(uri);
                return;
            }
            default: {
                HandleRef first = (HandleRef) this.target;
                HandleRef second = (HandleRef) this.payload;
                // Cancels the work handles held by both references, first then second.
                Jobs.cancel((WorkHandle) first.value);
                Jobs.cancel((WorkHandle) second.value);
                return;
            }
        }
    }

}
