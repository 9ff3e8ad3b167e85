// Stand-in for camera-pipe camera backend holder (d: the backend).
package b0;

public class a_2 {
    public final Object d;

    public a_2(Object backend) {
        this.d = backend;
    }
}
