// Stand-in for camera-pipe surface tracker
package jobs;

public class i3_2 {
}
