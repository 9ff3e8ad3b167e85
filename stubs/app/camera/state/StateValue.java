// Stand-in for CameraX BufferProvider.State.
package app.camera.state;

public class StateValue {
}
