// Stand-in for camera-pipe CameraErrorListener
package jobs;

public class n2_2 {
}
