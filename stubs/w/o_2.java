// Stand-in for camera-pipe CameraGraph
package w;

public class o_2 {
}
