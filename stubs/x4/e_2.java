// Stand-in for media3 muxer metadata collector (a adds an entry).
package x4;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public final List<Object> entries = new ArrayList<>();

    public void a(m2.h_2 entry) {
        entries.add(entry);
    }
}
