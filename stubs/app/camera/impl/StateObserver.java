// Stand-in for CameraX Observable.Observer.
package app.camera.impl;

public class StateObserver {
}
