// Stand-in for CameraX ProcessingRequest (a: its request id; i, j: its tag key and values).
package i0;

public class q_2 {
    public final int a;
    /** The tag key and the tag values of the request. */
    public String i;
    public java.util.List j = new java.util.ArrayList();

    public q_2(int id) {
        this.a = id;
    }
}
