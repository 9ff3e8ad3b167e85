/*
 * Carries one small integer to a target object and applies it according to a kind fixed at
 * construction. This lets one Runnable type serve many different targets. The kinds cover:-
 * updating a video source's state and cancelling or releasing what depends on it,- resizing an
 * audio buffer,- feeding an input frame to a codec,- forwarding a value to a frame or surface
 * listener,- reporting a system UI change over a Flutter method channel,- sending an analytics
 * event,- pushing a new value through a thread-guarded holder,- running a wrapped task at a thread
 * priority. run() keeps no state between calls; everything it changes lives on the target.
 */
package app.camera.pipeline;

import android.os.Looper;

import actions.ActionHolder;
import app.camerax.Preconditions;
import app.camerax.TextFormatter;
import app.media.AnalyticsEvent;
import app.media.AnalyticsLogger;
import app.camera.audio.BufferedAudioStream;
import capture.FrameListener;
import capture.PostedTask;
import core.SurfaceListener;
import app.camera.codec.CodecInputProcessor;
import app.camera.codec.VideoCodecSession;
import errors.ErrorReporter;
import platform.HandlerHolder;
import platform.LogTags;
import session.ActionBinding;
import session.ActionCallback;
import session.CaptureSession;
import support.Holder;
import support.ThreadGuard;
import app.camera.core.CodecStateHelper;
import usecase.TrackHolder;

import java.util.Arrays;
import java.util.concurrent.Future;
import io.flutter.plugin.common.MethodChannel;
import androidx.camera.core.Logger;

public final class DispatchRunnable implements Runnable {

    // Selects what run() does with target and arg.
    public final int kind;
    /**
     * Its meaning depends on kind: a state, a buffer size, a frame, flag bits, a pipeline index,
     * or a thread priority.
     */
    public final int arg;
    public final Object target;

    /**
     * kind must match the runtime type of target, or run() throws ClassCastException; any kind
     * above 7 treats target as a Runnable.
     */
    public DispatchRunnable(Object target, int arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }
    /**
     * Always uses kind 5, so index selects the pipeline whose source is read before the analytics
     * event is sent.
     */
    public DispatchRunnable(CaptureSession target, int index, boolean flag) {
        this.kind = 5;
        this.target = target;
        this.arg = index;
    }

    /**
     * Kind 8 falls through to the default branch, which sets the thread priority to arg and then
     * runs target.
     */
    public DispatchRunnable(int arg, Runnable target) {
        this.kind = 8;
        this.arg = arg;
        this.target = target;
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                VideoSource source = (VideoSource) target;
                int oldState = source.sourceState;
                // The new state is stored even when it equals the old one; only the transition
                // handling below is skipped.
                source.sourceState = arg;
                if (oldState != arg) {
                    Logger.i("Recorder", "Video source has transitioned to state: " + TextFormatter.sourceStateName(arg));
                    // State 3 with no active recording cancels the pending timeout and calls
                    // onSourceNonStreaming at once. With an active recording, the non-streaming
                    // flag is set and any unstopped in-progress recording is stopped with code 4.
                    if (arg == 3) {
                        if (source.activeRecording == null) {
                            TimeoutTask timeout = source.timeoutTask;
                            if (timeout != null) {
                                // The cancelled flag keeps a timeout task from being cancelled
                                // twice; cancel(false) lets an already running timeout finish
                                // instead of interrupting it.
                                if (!timeout.cancelled) {
                                    timeout.cancelled = true;
                                    Future f = timeout.future;
                                    if (f != null) {
                                        f.cancel(false);
                                        timeout.future = null;
                                    }
                                }
                                source.timeoutTask = null;
                            }
                            source.onSourceNonStreaming(false);
                        } else {
                            source.sourceNonStreaming = true;
                            Recording r = source.inProgressRecording;
                            if (r != null && !r.stopped) {
                                source.stopRecording(r, 4, null);
                            }
                        }
                    } else if (arg == 2) {
                        Future sf = source.encoderTimeoutFuture;
                        // Future.cancel returns false if the timeout already ran or was cancelled,
                        // and then the encoder is not released here.
                        if (sf != null && sf.cancel(false)) {
                            VideoCodecSession enc = source.videoEncoder;
                            if (enc != null) {
                                VideoSource.releaseEncoder(enc);
                            }
                        }
                    }
                } else {
                    Logger.i("Recorder", "Video source transitions to the same state: " + TextFormatter.sourceStateName(arg));
                }
                break;
            }
            case 1: {
                BufferedAudioStream stream = (BufferedAudioStream) target;
                int requestedSize = arg;
                int oldVal = stream.bufferSize;
                if (oldVal != requestedSize) {
                    int bytesPerFrame = stream.bytesPerFrame;
                    // Rounds down to a whole number of frames: with 4 bytes per frame, a request
                    // of 1002 becomes 1000. bytesPerFrame must be non-zero or this division throws
                    // ArithmeticException.
                    stream.bufferSize = (requestedSize / bytesPerFrame) * bytesPerFrame;
                    Logger.i("BufferedAudioStream", TextFormatter.messageBuilder(oldVal, "Update buffer size from ", " to ").append(stream.bufferSize).toString());
                }
                break;
            }
            case 2: {
                CodecInputProcessor processor = (CodecInputProcessor) target;
                int frame = arg;
                // Frames arriving after the processor is released are dropped with a warning
                // instead of reaching the encoder.
                if (processor.released) {
                    Logger.w(processor.encoder.tag, "Receives input frame after codec is reset.");
                } else {
                    VideoCodecSession encoder = processor.encoder;
                    // Frames are queued and drained only in the states with ordinals 1 through 6.
                    // Ordinals 0, 7 and 8 drop them silently, and any other ordinal is reported as
                    // an error.
                    switch (CodecStateHelper.ordinal(encoder.state)) {
                        case 0:
                        case 7:
                        case 8:
                            // no-op
                            break;
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            encoder.inputQueue.offer(frame);
                            encoder.drainInput();
                            break;
                        default:
                            ErrorReporter.report("Unknown state: " + TextFormatter.codecStateName(encoder.state));
                    }
                }
            } break;
            case 3: {
                TrackHolder trackHolder = (TrackHolder) target;
                int number = arg;
                Holder holder = (Holder) trackHolder.ref;
                FrameListener listener = (FrameListener) holder.value;
                // With no listener held, the frame number is discarded.
                if (listener != null) {
                    listener.onFrame(number);
                }
                break;
            }
            case 4: {
                io.flutter.plugin.platform.e_2 binder = (io.flutter.plugin.platform.e_2) target;
                int flags = arg;
                DispatchAdapter coordinator = binder.b.platformChannel;
                // True when the bit with value 4 is clear: flags 2 sends true and flags 6 sends
                // false. Either way the value goes as a one-element list with no result callback.
                boolean systemUiChanged = (flags & 4) == 0;
                if (systemUiChanged) {
                    ((MethodChannel) coordinator.primary)
                        .invokeMethod("SystemChrome.systemUIChange", Arrays.asList(new Boolean[]{Boolean.TRUE}), null);
                } else {
                    ((MethodChannel) coordinator.primary)
                        .invokeMethod("SystemChrome.systemUIChange", Arrays.asList(new Boolean[]{Boolean.FALSE}), null);
                }
                break;
            }
            case 5: {
                CaptureSession session = (CaptureSession) target;
                int pipelineIndex = arg;
                AnalyticsLogger analytics = session.analytics;
                // An index outside the pipelines array throws ArrayIndexOutOfBoundsException here,
                // before any event is sent.
                int sourceState = session.pipelines[pipelineIndex].source.state;
                AnalyticsEvent ev = new AnalyticsEvent(11);
                // Event code 1033 is stamped with the logger's current event time.
                analytics.send(analytics.eventTime(), 1033, ev);
                break;
            }
            case 6: {
                ActionHolder binder = (ActionHolder) target;
                int newState = arg;
                ActionBinding cb = binder.binding;
                String tag = LogTags.TAG;
                ThreadGuard assertor = cb.owner.guard;
                ActionCallback callback = new ActionCallback(newState, 2);
                Looper thisLooper = Looper.myLooper();
                // Must run on the guard's handler looper, otherwise checkState fails. The pending
                // count is raised before the callback is posted, then newState becomes the new
                // value.
                Preconditions.checkState(thisLooper == ((HandlerHolder) assertor.handlerHolder).handler.getLooper());
                assertor.pendingCount++;
                assertor.enqueue(new PostedTask( 15, assertor, callback));
                Integer result = (Integer) assertor.lastValue;
                assertor.setValue(newState);
                break;
            }
            case 7: {
                SurfaceListener listener = (SurfaceListener) target;
                int event = arg;
                // The event value is passed through unchanged; the listener decides what it means.
                listener.onSurfaceEvent(event);
                break;
            }
            default: {
                // Runs the wrapped task at the given thread priority.
                Runnable r = (Runnable) target;
                int priority = arg;
                // The priority applies to the calling thread and is not restored after r returns,
                // so later work on that thread keeps it.
                android.os.Process.setThreadPriority(priority);
                r.run();
                break;
            }
        }
    }
}
