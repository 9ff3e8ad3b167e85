// Stand-in for media3 Timeline.Window (a scratch window; PeriodIdTracker only creates it).
package player;

public final class TimeoutTask {
}
