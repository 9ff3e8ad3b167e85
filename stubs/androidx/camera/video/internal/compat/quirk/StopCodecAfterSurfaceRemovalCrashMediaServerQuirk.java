// Stand-in for CameraX quirk StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.
package androidx.camera.video.internal.compat.quirk;

public class StopCodecAfterSurfaceRemovalCrashMediaServerQuirk {
}
