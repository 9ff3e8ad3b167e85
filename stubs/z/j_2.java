// Stand-in for camera-pipe clock converter
package z;

public class j_2 {
}
