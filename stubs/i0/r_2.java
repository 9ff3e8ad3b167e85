// Stand-in for CameraX's camera request (g: aborted).
package i0;

public class r_2 {
    public boolean g;
}
