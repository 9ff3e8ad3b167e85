// Stand-in for camera-pipe-integration capture options source
package p;

public class b_2 {
}
