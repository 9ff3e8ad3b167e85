// Stand-in for CameraX Config (listOptions, retrieveOption).
package camera;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class OptionsSet {
    public final Map<CameraOption, Object> values = new LinkedHashMap<>();

    public Set listOptions() {
        return values.keySet();
    }

    /**
     * A missing option gives null here, while CameraX's retrieveOption throws.
     */
    public Object getValue(CameraOption option) {
        return values.get(option);
    }
}
