// Stand-in for CameraX quirk IncorrectJpegMetadataQuirk.
package androidx.camera.core.internal.compat.quirk;

public class IncorrectJpegMetadataQuirk {
}
