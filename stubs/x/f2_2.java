// Stand-in for camera-pipe CaptureSessionFactory
package x;

public class f2_2 {
}
