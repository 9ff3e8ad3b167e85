// Stand-in for CameraX's TagBundle (a: the tags; b: the empty bundle).
package j0;

import java.util.Collections;
import java.util.Map;

public class r2_2 {
    public static final r2_2 b = new r2_2(Collections.emptyMap());

    public final Map a;

    public r2_2(Map tags) {
        this.a = tags;
    }
}
