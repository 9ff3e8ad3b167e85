// Stand-in for CameraX MutableTagBundle (a: the tags).
package j0;

import java.util.HashMap;
import java.util.Map;

public class r1_2 {
    public final Map<String, Object> a = new HashMap<>();
}
