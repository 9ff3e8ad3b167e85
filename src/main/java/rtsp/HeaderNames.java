package rtsp;

/** RTSP header names (RFC 2326 and RFC 7826) in their standard spelling. */
public final class HeaderNames {
    private static final String[] NAMES = {
        "Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control", "Connection",
        "Content-Base", "Content-Encoding", "Content-Language", "Content-Length", "Content-Location",
        "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require",
        "Public", "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported",
        "Timestamp", "Transport", "User-Agent", "Via", "WWW-Authenticate"
    };

    private HeaderNames() {}

    /** The standard spelling of a known name, matched ignoring case; any other name unchanged. */
    public static String normalize(String name) {
        for (String known : NAMES) {
            if (known.equalsIgnoreCase(name)) {
                return known;
            }
        }
        return name;
    }
}
