// Stand-in for camera-pipe-integration CameraCallbackMap
package o;

public class l_2 {
}
