// Stand-in for a CameraX callback holder (first, second and the rest as given).
package app.camera.pipeline;

public class CallbackHolder {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public CallbackHolder(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }
}
