// Stand-in for camera-pipe camera backends
package x;

public class a0_2 {
}
