// Stands in for camera-pipe's camera state before the camera is opened (one instance, a).
package jobs;

public final class b2_2 extends q1_2 {
    public static final b2_2 a = new b2_2();

    private b2_2() {
    }
}
