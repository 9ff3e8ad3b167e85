// Stand-in for CameraX target names and the DRM license-source provider type.
package d0;

public class d {
    public static String l(int target) {
        switch (target) {
            case 1:
                return "PREVIEW";
            case 2:
                return "VIDEO_CAPTURE";
            case 4:
                return "IMAGE_CAPTURE";
            default:
                return "UNKNOWN(" + target + ")";
        }
    }
}
