package app.camera.pipeline;

import core.VideoConfig;

import support.StreamConfig;

import java.util.concurrent.ScheduledFuture;

/**
 * Holds the state for one recorder retry chain. cancelled is checked before each retry attempt is
 * scheduled.
 */
public final class RecorderRetryState {
  public boolean cancelled;
  public final VideoConfig config;
  public int retryCount;
  public final int mode;

  public final StreamConfig streamConfig;
  public final VideoSource session;
  public ScheduledFuture retryTask;

  public RecorderRetryState(VideoSource session, VideoConfig config, StreamConfig streamConfig, boolean flag, int mode) {
    this.cancelled = false;
    this.retryCount = 0;
    this.retryTask = null;
    this.session = session;
    this.config = config;
    this.streamConfig = streamConfig;
    // A side effect: the flag is written onto the session, not kept here.
    session.retryEnabled = flag;
    this.mode = mode;
  }
}
