// Stand-in for CameraX VideoEncoderDataSpace.
package app.camera.codec;

public class DataSpaceSpec {
    public static final DataSpaceSpec UNSPECIFIED = new DataSpaceSpec();
    public static final DataSpaceSpec STANDARD = new DataSpaceSpec();
}
