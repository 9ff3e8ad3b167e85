// Stand-in for a CameraDeviceSetup source (a the underlying manager).
package y0;

public class c_2 {
    public final Object a;

    public c_2(Object manager) {
        this.a = manager;
    }
}
