/*
 * Holds the state for one chain of video setup retries: the recorder, its surface request and
 * stream config, a retry counter with a fixed maximum, a cancel flag and the scheduled retry task.
 * The kind 0 branch of TargetTask reads this state to decide whether to start another setup on the
 * recorder's executor.
 */
package app.camera.pipeline;


import support.StreamConfig;

import java.util.concurrent.ScheduledFuture;
import androidx.camera.core.SurfaceRequest;

public final class RecorderRetryState {
  public boolean cancelled;
  public final SurfaceRequest config;
  public int retryCount;
  public final int maxRetries;

  public final StreamConfig streamConfig;
  public final VideoSource recorder;
  public ScheduledFuture retryTask;

  public RecorderRetryState(VideoSource recorder, SurfaceRequest config, StreamConfig streamConfig, boolean retryEnabled, int maxRetries) {
    this.cancelled = false;
    this.retryCount = 0;
    this.retryTask = null;
    this.recorder = recorder;
    this.config = config;
    this.streamConfig = streamConfig;
    // A side effect: retryEnabled is written onto the recorder, not kept here.
    recorder.retryEnabled = retryEnabled;
    this.maxRetries = maxRetries;
  }
}
