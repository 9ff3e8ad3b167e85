// Stand-in for camera-pipe-integration capture tracker
package t;

public class f_2 {
}
