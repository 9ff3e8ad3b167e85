// Stand-in for CameraX VideoProfileProxy.
package app.camera.impl;

public class VideoProfileData {
}
