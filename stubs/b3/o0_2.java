// Stand-in for media3's RTSP SessionDescription (a: session attributes, b: media descriptions).
package b3;

import java.util.Map;

public class o0_2 {
    public final Map a;
    public final u5.a1_2 b;

    public o0_2(Map attributes, u5.a1_2 mediaDescriptions) {
        this.a = attributes;
        this.b = mediaDescriptions;
    }
}
