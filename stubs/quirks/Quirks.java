// Stand-in for CameraX's device quirk registry (Quirks); the device's quirks are those added to all.
package quirks;

import java.util.ArrayList;
import java.util.List;

public final class Quirks {
    private static final Quirks INSTANCE = new Quirks();

    public final List<Object> all = new ArrayList<>();

    public static Quirks instance() {
        return INSTANCE;
    }

    /** The first quirk of the given class, or null when the device has none. */
    public Object get(Class<?> quirkClass) {
        for (Object quirk : all) {
            if (quirkClass.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
