// Stand-in for CameraX's ImageCapture, with its pending flash mode.
package camera;

import java.util.concurrent.atomic.AtomicReference;

public class RequestState extends UseCase {
    public final AtomicReference<Integer> pendingValue = new AtomicReference<>();
    public int value;
    public int appliedCount;

    public int currentValue() {
        return value;
    }

    public void applyValue() {
        appliedCount++;
    }
}
