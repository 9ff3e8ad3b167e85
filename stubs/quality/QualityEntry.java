// Stand-in for a CameraX registry entry: for each key, the sizes listed per camera id.
package quality;

import java.util.LinkedHashMap;
import java.util.Map;

public class QualityEntry {
    public final Map sizesByKey = new LinkedHashMap();
}
