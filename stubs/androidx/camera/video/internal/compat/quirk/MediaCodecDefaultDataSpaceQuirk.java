// Stand-in for CameraX quirk MediaCodecDefaultDataSpaceQuirk.
package androidx.camera.video.internal.compat.quirk;

public class MediaCodecDefaultDataSpaceQuirk {
}
