// Stand-in for a CameraX quality table that ResultSupplier reads and does not use.
package quality;

import java.util.LinkedHashMap;

public class QualityTables {
    public static final LinkedHashMap TABLE = new LinkedHashMap();
}
