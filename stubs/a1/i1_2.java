// Stand-in for the CameraX VideoOutput source handed to VideoCapture's stream-update resolver (unused there).
package a1;

public class i1_2 {
}
