// Stand-in for camera-pipe CameraBackend
package w;

public class e0_2 {
}
