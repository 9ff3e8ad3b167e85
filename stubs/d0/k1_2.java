// Stand-in for CameraX ImageProxy.
package d0;

public interface k1_2 {
}
