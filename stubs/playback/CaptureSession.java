// Stand-in for media3 ExoPlayerImpl analytics hook (its analytics collector).
package playback;

public class CaptureSession {
    public app.media.AnalyticsLogger analyticsLogger;
}
