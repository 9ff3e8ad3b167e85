// Stand-in for CameraX Quirks (the quirk objects present, looked up by class).
package j0;

import java.util.ArrayList;
import java.util.List;

public class a2_2 {
    public final List<Object> quirks = new ArrayList<>();

    public Object b(Class<?> type) {
        for (Object quirk : quirks) {
            if (quirk.getClass() == type) {
                return quirk;
            }
        }
        return null;
    }

    public boolean a(Class<?> type) {
        return b(type) != null;
    }
}
