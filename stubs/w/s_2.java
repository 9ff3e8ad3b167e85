// Stand-in for camera-pipe CameraMetadata.
package w;

public class s_2 {
}
