// Stand-in for the CameraX capture-config part that carries the control (capture) mode.
package capture;

public final class ControlState {
    public final int mode;

    public ControlState(int mode) {
        this.mode = mode;
    }
}
