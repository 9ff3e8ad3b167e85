// Stand-in for CameraX AsyncFunction (apply returns a future).
package o0;

public interface a_2 {
    y5.d apply(Object input);
}
