// Stand-in for camera-pipe-integration CameraStateAdapter
package o;

public class p0_2 {
}
