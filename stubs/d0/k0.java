// Stand-in for CameraX FocusMeteringResult.
package d0;

public class k0 {
}
