// Stand-in for the int progress listener a holder keeps.
package capture;

public interface FrameListener {
    void onFrame(int value);
}
