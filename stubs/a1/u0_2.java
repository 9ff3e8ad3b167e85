// Stand-in for CameraX VideoCapture output state (u: the latest transformation info).
package a1;

public class u0_2 {
    public d0.l_2 u;
}
