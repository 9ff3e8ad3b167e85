// Stand-in for the CameraX registry of encoder sizes per dynamic range (a lazily built map of DynamicRange to QualityEntry).
package quality;

import java.util.LinkedHashMap;
import java.util.Map;

public class QualityRegistry {
    public static final String TAG = "QualityRegistry";
    public static final Map REGISTERED = new LinkedHashMap();
    public static final kotlin.Lazy entries = kotlin.LazyKt.lazy(() -> REGISTERED);
}
