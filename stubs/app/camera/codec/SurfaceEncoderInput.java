// Stand-in for CameraX EncoderImpl.SurfaceInput.
package app.camera.codec;

public class SurfaceEncoderInput {
}
