// Stand-in for media3's RtspMessageUtil (f: a request as the lines of an RTSP message).
package app.camera.factory;

import java.util.List;
import java.util.Map;

public final class j0_2 {
    private static final String[] METHODS = {
        null, "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY", "PLAY_NOTIFY",
        "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"
    };

    private j0_2() {}

    /** Request line, one "Name: value" line per header value, an empty line, then the body. */
    public static u5.a1_2 f(k0 request) {
        u5.g0_2 lines = u5.j0_2.i();
        if (request.b < 1 || request.b >= METHODS.length) {
            throw new IllegalArgumentException("Unknown RTSP method: " + request.b);
        }
        lines.b(METHODS[request.b] + " " + request.a + " RTSP/1.0");
        for (Map.Entry<Object, List<Object>> header : request.c.a.t.entrySet()) {
            for (Object value : header.getValue()) {
                lines.b(header.getKey() + ": " + value);
            }
        }
        lines.b("");
        lines.b(request.d);
        return lines.f();
    }
}
