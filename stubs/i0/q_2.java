// Stand-in for CameraX ProcessingRequest (a: its request id).
package i0;

public class q_2 {
    public final int a;

    public q_2(int id) {
        this.a = id;
    }
}
