// Stand-in for media3's ParserException.
package common;

import java.io.IOException;

public class ContentParseException extends IOException {
    public final boolean contentIsMalformed;

    public ContentParseException(String message, Throwable cause, boolean contentIsMalformed) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
    }

    /**
     * Unlike media3's ParserException, this stub records no data type, so manifest and container
     * errors look the same.
     */
    public static ContentParseException malformedManifest(String message, Throwable cause) {
        return new ContentParseException(message, cause, true);
    }

    public static ContentParseException malformedContainer(Throwable cause, String message) {
        return new ContentParseException(message, cause, true);
    }
}
