// Stand-in for CameraX CameraInfo
package j0;

public class b0_2 {
}
