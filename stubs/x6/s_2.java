// Stand-in for the Flutter embedding's KeyEmbedderResponder: r maps each pressed physical key to its logical key.
package x6;

import java.util.HashMap;

public class s_2 implements t_2 {
    public final HashMap<Long, Long> r = new HashMap<>();
}
