// Stands in for Jetpack DataStore-Preferences MutablePreferences: a the values by key, b fails once the preferences are frozen.
package f2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class b_2 {
    public final Map<Object, Object> a = new LinkedHashMap<>();
    public boolean frozen;

    public void b() {
        if (frozen) {
            throw new IllegalStateException("The preferences are frozen.");
        }
    }
}
