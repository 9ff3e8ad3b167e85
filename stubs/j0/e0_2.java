// Stand-in for CameraX CameraInternal (release gives a future; here the camera is released at once).
package j0;

public class e0_2 {
    public boolean released;

    public y5.d release() {
        released = true;
        return new o0.i_2(null);
    }
}
