// Stand-in for CameraX camera-pipe's camera-id value check; any id string is accepted here.
package metadata;

public final class CameraIdChecks {
    public static void checkId(String cameraId) {
    }
}
