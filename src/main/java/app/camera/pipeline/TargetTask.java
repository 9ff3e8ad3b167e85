/*
 * Runs one of many small callbacks as a Runnable, chosen by an integer kind with a single untyped
 * target that each branch casts to the type it expects. Branches cover recorder setup retries,
 * lifecycle pause and stop dispatch, audio source start and stop, frame queue delivery, bandwidth
 * meter resets on network change, audio session id setup, player message delivery, and various
 * release, flush and step calls. Any kind outside 0 to 28 falls to default and fails a snapshot
 * callback, and kind 9 does nothing.
 */
package app.camera.pipeline;

import android.content.Context;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;


import support.StreamConfig;

import java.util.Locale;
import androidx.camera.core.Logger;
import androidx.camera.core.SurfaceRequest;

public final class TargetTask implements Runnable {
  public final int kind;
  public final Object target;

  public TargetTask(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * The boolean only selects this overload; the task gets kind 9, whose branch does nothing.
   */
  public TargetTask(DispatchAdapter target, boolean unused) {
    this.kind = 9;
    this.target = target;
  }

  public TargetTask(playback.CaptureSession target, int ignored) {
    this.kind = 23;
    this.target = target;
  }

  /**
   * Only the message is stored; session is dropped, and kind 24 delivers the message.
   */
  public TargetTask(playback.CaptureSession session, playback.PendingMessage message) {
    this.kind = 24;
    this.target = message;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 2:
        ((CompletionHolder) target).completer.set(null);
        break;
      case 3:
        ProcessLifecycleOwner component = (ProcessLifecycleOwner) target;
        LifecycleRegistry eventRegistry = component.f;
        if (component.b == 0) {
            component.c = true;
            eventRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
        // ON_STOP needs c, which is set only by the pause branch in this run or an earlier one, so
        // a zero a alone never dispatches ON_STOP.
        if (component.a == 0 && component.c) {
            eventRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            component.d = true;
        }
        break;
      case 4:
        backends.IdentityMap backends = (backends.IdentityMap) target;
        // Blocks the running thread until the coroutine finishes.
        coroutines.Coroutines.runBlocking(new app.camera.CameraSuspendLambda(backends, 1));
        return;
      case 5:
        ((flutterloader.LoaderTask) target).loader.flutterJNI.prefetchDefaultFontManager();
        break;
      case 6:
        core.FrameQueue frameQueue = (core.FrameQueue) target;
        // Under the queue lock, the pending close is dropped and the held frame slot is cleared
        // before that frame is delivered.
        synchronized (frameQueue.lock) {
            frameQueue.pendingClose = null;
            core.QueuedFrame queuedFrame = frameQueue.pendingFrame;
            if (queuedFrame != null) {
                frameQueue.pendingFrame = null;
                frameQueue.deliver(queuedFrame);
            }
        }
        break;
      case 10:
        audio.AudioSource audioSource = ((AudioProcessorList) target).source;
        // The source is marked active regardless of state, but reading starts only when its state
        // is 2.
        audioSource.active = true;
        if (audioSource.state == 2) {
            audioSource.startReading();
            break;
        }
        break;
      case 13:
        processing.FrameListener frameListener = (processing.FrameListener) ((common.Holder) ((core.TrackHolder) target).holder).value;
        if (frameListener != null) {
            Logger.i("ProcessingRequest", "onCaptureStarted: request ID = " + frameListener.requestId);
            processing.PendingRequest pendingRequest = frameListener.pendingRequest;
            utils.SetOps.checkMainThread();
            // Only a request that is neither aborted nor already started is marked started, so a
            // repeated callback changes nothing.
            if (!pendingRequest.aborted && !pendingRequest.started) {
                pendingRequest.started = true;
                break;
            }
        }
        break;
      case 14:
        ((io.flutter.plugin.platform.r_2) target).d(false);
        break;
      case 15:
        audio.processor.ReceiverRegistration registration = (audio.processor.ReceiverRegistration) target;
        ((Context) registration.context).unregisterReceiver((audio.processor.NoisyReceiver) registration.receiver);
        break;
      case 16:
        audio.processor.NoisyReceiver noisyReceiver = (audio.processor.NoisyReceiver) target;
        // The play state is set to 3 only while manager.registered is true; otherwise the callback
        // has no effect.
        if (noisyReceiver.manager.registered) {
            noisyReceiver.listener.player.setPlayState(3, false);
        }
        break;
      case 17:
        mediacommon.NetworkWatcher networkWatcher = (mediacommon.NetworkWatcher) target;
        bandwidth.MeterListener meterListener = (bandwidth.MeterListener) networkWatcher.listenerRef.get();
        if (meterListener != null) {
            int networkType = networkWatcher.typeSource.currentType();
            bandwidth.BandwidthMeter meter = meterListener.meter;
            synchronized (meter) {
                int previousType = meter.networkType;
                // The meter updates only when its type is still 0 or resetOnTypeChange is set, and
                // then only if the type changed or no country code is known; e.g. previous 0 and
                // new 2 updates, while previous 2 and new 2 with a known code and no reset flag
                // does nothing.
                if ((previousType == 0 || meter.resetOnTypeChange) && (previousType != networkType || meter.countryCode == null)) {
                    meter.networkType = networkType;
                    // Types 0, 1 and 8 record the new type but skip the country lookup and the
                    // estimate reset.
                    if (networkType != 1 && networkType != 0 && networkType != 8) {
                        if (meter.countryCode == null) {
                            Context meterContext = meter.context;
                            String deviceInfo = mediacommon.Platform.DEVICE_INFO;
                            String countryCode;
                            TelephonyManager telephonyManager;
                            String networkCountryIso;
                            // The country code comes from the telephony network ISO code when the
                            // service exists and the code is non-empty, and otherwise from the
                            // default locale's country.
                            if (meterContext != null
                                    && (telephonyManager = (TelephonyManager) meterContext.getSystemService(Context.TELEPHONY_SERVICE)) != null
                                    && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                countryCode = utils.SetOps.normalize(networkCountryIso);
                            } else {
                                countryCode = utils.SetOps.normalize(Locale.getDefault().getCountry());
                            }
                            meter.countryCode = countryCode;
                        }
                        meter.bitrateEstimate = meter.initialEstimate(networkType);
                        meter.clock.getClass();
                        long now = SystemClock.elapsedRealtime();
                        // The elapsed time passed is 0 when no streams are active; otherwise it is
                        // the time since the sample started, cast to int.
                        meter.notifyEstimate(meter.streamCount > 0 ? (int) (now - meter.sampleStartTime) : 0, meter.sampleBytes, meter.bitrateEstimate);
                        // The sample window then restarts at now, and the byte and time totals and
                        // the percentile samples are cleared, so later estimates build only on the
                        // new initial estimate.
                        meter.sampleStartTime = now;
                        meter.sampleBytes = 0L;
                        meter.totalBytesTransferred = 0L;
                        meter.totalElapsedTime = 0L;
                        bandwidth.SlidingPercentile percentile = meter.percentile;
                        percentile.samples.clear();
                        percentile.currentIndex = -1;
                        percentile.nextIndex = 0;
                        percentile.totalWeight = 0;
                    }
                }
            }
        }
        break;
      case 19:
        ((render.FrameCounter) target).pendingFrames--;
        break;
      case 20:
        render.RenderLoop.tick((render.RenderLoop) target);
        break;
      case 21:
        ((plugin.PluginState) target).reset();
        break;
      case 22:
        playback.PlayerSetup playerSetup = (playback.PlayerSetup) target;
        Context playerContext = playerSetup.context;
        String deviceInfo2 = mediacommon.Platform.DEVICE_INFO;
        int generatedId = audio.processor.PlatformHelpers.getAudioManager(playerContext).generateAudioSessionId();
        // A result of -1 from generateAudioSessionId is stored as 0.
        if (generatedId == -1) {
            generatedId = 0;
        }
        Integer sessionId = Integer.valueOf(generatedId);
        playerSetup.threadGuard.audioSessionId = sessionId;
        common.ThreadGuard threadGuard = playerSetup.threadGuard;
        mediacommon.SessionIdUpdate update = new mediacommon.SessionIdUpdate(threadGuard, sessionId, 0);
        mediacommon.HandlerHolder handlerHolder = (mediacommon.HandlerHolder) threadGuard.handlerHolder;
        // The id is stored on the guard in every case, but the update is posted only while the
        // handler's looper thread is alive.
        if (handlerHolder.handler.getLooper().getThread().isAlive()) {
            handlerHolder.post(update);
            break;
        }
        break;
      case 23:
        app.media.AnalyticsLogger analyticsLogger = ((playback.CaptureSession) target).analyticsLogger;
        analyticsLogger.send(analyticsLogger.eventTime(), 1034, new app.media.AnalyticsEvent(13));
        break;
      case 24:
        playback.PendingMessage pendingMessage = (playback.PendingMessage) target;
        try {
            // waits until no other thread holds the message's lock
            synchronized (pendingMessage) {
            }
            try {
                pendingMessage.target.handle(pendingMessage.type, pendingMessage.payload);
            } finally {
                // The message is marked processed even when handling throws.
                pendingMessage.markProcessed(true);
            }
        } catch (playback.PlaybackError e2) {
            mediacommon.Logs.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e2);
            throw new RuntimeException(e2);
        }
        break;
      case 25:
        app.media.AnalyticsLogger loggerToRelease = (app.media.AnalyticsLogger) target;
        loggerToRelease.send(loggerToRelease.eventTime(), 1028, new app.media.AnalyticsEvent(21));
        loggerToRelease.listeners.release();
        break;
      case 26:
        ((mediacommon.EventListeners) target).sendEvent(-1, new analytics.AnalyticsCallback(18));
        break;
      case 27:
        sink.SinkWriter sinkWriter = (sink.SinkWriter) target;
        // Once stallDuration reaches 300000, the renderer gets resetRequested and the duration
        // restarts at 0; below that nothing changes.
        if (sinkWriter.stallDuration >= 300000L) {
            ((sink.SinkRenderer) sinkWriter.callbackHolder.owner).resetRequested = true;
            sinkWriter.stallDuration = 0L;
        }
        break;
      case 28:
        scheduling.FlushScheduler flushScheduler = (scheduling.FlushScheduler) target;
        // Starts only when work is pending and nothing runs; both flags flip before start, so a
        // call made during start sees running and does not start again.
        if (!flushScheduler.running && flushScheduler.pending) {
            flushScheduler.pending = false;
            flushScheduler.running = true;
            flushScheduler.start();
        }
        break;
      default:
        ((snapshot.SnapshotCallback) target).fail(new Exception("Failed to snapshot: OpenGLRenderer not ready."));
        break;
      case 0:
        RecorderRetryState recorderRetryState = (RecorderRetryState) ((DispatchAdapter) target).secondary;
        // A cancelled retry state stops the chain. Otherwise the next setup waits for the
        // recorder's pending work and runs on its executor.
        if (!recorderRetryState.cancelled) {
            Logger.i("Recorder", "Retry setupVideo #" + recorderRetryState.retryCount);
            SurfaceRequest videoConfig = recorderRetryState.config;
            StreamConfig streamConfig = recorderRetryState.streamConfig;
            VideoSource videoSource = recorderRetryState.recorder;
            videoSource.pendingWork().addListener(new DispatchTask(recorderRetryState, videoConfig, streamConfig, 0), videoSource.executor);
        }
        break;
      case 1:
        ((SetupStep) target).resume();
        break;
      case 7:
        ((core.Releaser) target).release();
        break;
      case 8:
        audio.AudioSource sourceToStop = (audio.AudioSource) target;
        // Ordinal 1 sets state 1 and stops reading, ordinal 2 only logs, and any other ordinal
        // does nothing; every path breaks, so nothing falls into case 9.
        int stateOrdinal = app.camera.core.CodecStateHelper.ordinal(sourceToStop.state);
        if (stateOrdinal != 1) {
            if (stateOrdinal != 2) {
                break;
            } else {
                Logger.w("AudioSource", "AudioSource is released. Calling stop() is a no-op.");
                break;
            }
        } else {
            sourceToStop.setState(1);
            sourceToStop.stopReading();
            break;
        }
      case 9:
        break;
      case 11:
        ((media.MediaWorker) target).step();
        break;
      case 12:
        ((encoder.CodecInputProcessor) target).process();
        break;
      case 18:
        ((render.RenderStage) target).output.flush();
        break;
    }
  }
}
