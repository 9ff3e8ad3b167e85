// Stand-in for the CameraX camera capabilities (supported dynamic ranges, output sizes per image format).
package support;

import java.util.List;
import java.util.Set;

public interface CameraProfile {
    Set supportedRanges();

    List outputSizes(int format);
}
