// Stands in for the CameraX value type of d0.d1_2.C.
package d0;

public class b1_2 {
}
