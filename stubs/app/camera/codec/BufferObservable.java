// Stand-in for CameraX EncoderImpl's buffer-provider observable (observers, current state).
package app.camera.codec;

import java.util.LinkedHashMap;
import java.util.Map;

public class BufferObservable {
    public final Map<Object, Object> observers = new LinkedHashMap<>();
    public app.camera.state.StateValue currentState;
}
