// Stand-in for CameraX GL input format.
package v0;

public enum f_2 {
    DEFAULT, YUV
}
