// Stand-in for media3's RTSP MediaDescription (j: its rtpmap, whose b is the encoding name).
package b3;

public class c_2 {
    public final RtpMap j;

    public c_2(String encoding) {
        this.j = new RtpMap(encoding);
    }

    /** The rtpmap attribute of a media description. */
    public static class RtpMap {
        public final String b;

        public RtpMap(String encoding) {
            this.b = encoding;
        }
    }
}
