// Stand-in for media3's DataSourceInputStream: the manifest bytes handed to the parser.
package source;

import java.io.FilterInputStream;
import java.io.InputStream;

public class DataSourceStream extends FilterInputStream {
    public DataSourceStream(InputStream in) {
        super(in);
    }
}
