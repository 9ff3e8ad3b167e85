package app.camera.pipeline;


import support.StreamConfig;

import java.util.concurrent.ScheduledFuture;
import androidx.camera.core.SurfaceRequest;

/**
 * Holds the state for one recorder retry chain. cancelled is checked before each retry attempt is
 * scheduled.
 */
public final class RecorderRetryState {
  public boolean cancelled;
  public final SurfaceRequest config;
  public int retryCount;
  public final int maxRetries;

  public final StreamConfig streamConfig;
  public final VideoSource session;
  public ScheduledFuture retryTask;

  public RecorderRetryState(VideoSource session, SurfaceRequest config, StreamConfig streamConfig, boolean retryEnabled, int maxRetries) {
    this.cancelled = false;
    this.retryCount = 0;
    this.retryTask = null;
    this.session = session;
    this.config = config;
    this.streamConfig = streamConfig;
    // A side effect: retryEnabled is written onto the session, not kept here.
    session.retryEnabled = retryEnabled;
    this.maxRetries = maxRetries;
  }
}
