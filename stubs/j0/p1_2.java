// Stands in for CameraX MutableOptionsBundle: A(key, value) inserts an option.
package j0;

import java.util.LinkedHashMap;

public class p1_2 {
    public final LinkedHashMap options = new LinkedHashMap();

    public void A(g_2 key, Object value) {
        options.put(key, value);
    }
}
