// Stand-in for CameraX SessionConfig implementation.
package app.camera.impl;

public class SessionConfigImpl extends SessionConfigBase {
}
