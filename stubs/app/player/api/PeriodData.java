// Stand-in for media3 Timeline.Period.
package app.player.api;

public class PeriodData {
}
