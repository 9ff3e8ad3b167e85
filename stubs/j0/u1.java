// Stands in for CameraX OptionsBundle: w(bundle) takes an unmodifiable copy of a mutable bundle.
package j0;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class u1 {
    public final Map options;

    public u1(Map options) {
        this.options = options;
    }

    public static Object w(p1_2 bundle) {
        return new u1(Collections.unmodifiableMap(new LinkedHashMap(bundle.options)));
    }
}
