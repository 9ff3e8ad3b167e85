// Stand-in for CameraX CameraStateRegistry
package d0;

public class c0_2 {
}
