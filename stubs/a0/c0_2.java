// Stand-in for camera-pipe surface map
package a0;

public class c0_2 {
}
