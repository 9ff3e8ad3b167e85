// Stand-in for media3 MediaSource.MediaPeriodId.
package app.player.source;

public class PeriodId {
}
