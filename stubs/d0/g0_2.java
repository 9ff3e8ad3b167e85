// Stands in for CameraX DynamicRange; d is the SDR range.
package d0;

public class g0_2 {
    public static final g0_2 d = new g0_2();
}
