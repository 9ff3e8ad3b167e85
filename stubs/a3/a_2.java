// Stand-in for media3's FilterableManifest (a: a copy keeping only the given stream keys).
package a3;

import java.util.List;

public interface a_2 {
    a_2 a(List streamKeys);
}
