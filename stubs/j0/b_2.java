// Stand-in for CameraX StreamSharing snapshot callback (its node d).
package j0;

public class b_2 {
    public Object d;
}
