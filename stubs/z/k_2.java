// Stand-in for camera-pipe TimeSource
package z;

public class k_2 {
}
