// Stand-in for camera-pipe CameraStatusMonitor
package w;

public class o1_2 {
}
