// Stand-in for a CameraX camera state value.
package j0;

public class y0_2 {
}
