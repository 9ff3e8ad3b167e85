// Stand-in for camera-pipe CameraDevices
package o;

public class e_2 {
}
