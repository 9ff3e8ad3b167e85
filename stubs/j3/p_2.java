// Stand-in for media3's ParsingLoadable.Parser.
package j3;

import android.net.Uri;
import java.io.IOException;

public interface p_2 {
    Object m(Uri uri, n2.j_2 input) throws IOException;
}
