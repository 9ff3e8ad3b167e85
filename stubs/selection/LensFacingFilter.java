// Stand-in for CameraX's LensFacingCameraFilter.
package selection;

/**
 * Only stores the lens facing; CameraX's LensFacingCameraFilter also filters out cameras with
 * other lens facings.
 */
public class LensFacingFilter {
    public final int lensFacing;

    public LensFacingFilter(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
