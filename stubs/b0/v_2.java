// Stand-in for camera-pipe frame buffers
package b0;

public class v_2 {
}
