// Stand-in for media3's ExtractorInput (reads only; no checked IOException, as the callers declare none).
package extract;

import common.ContentParseException;

public interface ExtractorSource {
    void readFully(byte[] target, int offset, int length) throws ContentParseException;

    void skipFully(int length) throws ContentParseException;
}
