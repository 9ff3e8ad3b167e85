// Stand-in for camera-pipe-integration ZoomCompat
package p;

public class l_2 {
}
