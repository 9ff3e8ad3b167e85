// Stand-in for media3 MediaSource.MediaPeriodId.
package f3;

public class d0_2 {
}
