// Stand-in for CameraX's lens-facing enum; the values are Camera2's LENS_FACING constants.
package metadata;

import android.hardware.camera2.CameraCharacteristics;

import java.util.List;

public enum LensFacingEntry {
    FRONT(CameraCharacteristics.LENS_FACING_FRONT),
    BACK(CameraCharacteristics.LENS_FACING_BACK),
    EXTERNAL(CameraCharacteristics.LENS_FACING_EXTERNAL);

    public static final List<LensFacingEntry> ENTRIES = List.of(values());

    public final int facing;

    LensFacingEntry(int facing) {
        this.facing = facing;
    }
}
