// Stand-in for camera-pipe-integration request adapter
package r;

public class k_2 {
}
