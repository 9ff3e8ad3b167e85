// Stands in for CameraX UseCaseConfigFactory.CaptureType.
package j0;

public enum k2_2 {
    VIDEO_RECORD
}
