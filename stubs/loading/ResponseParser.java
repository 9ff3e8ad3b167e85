// Stand-in for media3's ParsingLoadable.Parser.
package loading;

import android.net.Uri;
import java.io.IOException;
import source.DataSourceStream;

/**
 * Parses a loaded resource from its stream.
 */
public interface ResponseParser {
    Object parseXmlResource(Uri uri, DataSourceStream inputStream) throws IOException;
}
