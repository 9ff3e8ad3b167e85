// Stand-in for CameraX CameraInfoInternal.
package j0;

public interface c0_2 {
}
