// Stand-in for CameraX StreamSharing VirtualCameraAdapter (its processing pipeline v).
package x0;

public class d {
    public app.camera.pipeline.CallbackHolder v;
}
