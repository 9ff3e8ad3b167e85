// Stand-in for media3's SsManifestParser: reads SmoothStreamingMedia, StreamIndex, QualityLevel and c elements.
package manifest;

import common.ContentParseException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Walks the XML pull events once, taking root attributes and, per StreamIndex, its QualityLevel
 * count and chunk start times; it fails when no SmoothStreamingMedia element appears. A c without
 * t starts at the previous start plus that chunk's d, so t=0 d=20 followed by a bare c gives
 * starts 0 and 20. Unlike media3, a chunk's r repeat count and Protection elements are ignored.
 */
public class ManifestParser {
    public final String baseUri;

    public ManifestParser(String baseUri) {
        this.baseUri = baseUri;
    }

    public Object parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        int major = 0;
        int minor = 0;
        long timescale = 10_000_000L;
        long duration = 0;
        boolean live = false;
        boolean seenRoot = false;
        List<Manifest.StreamElement> elements = new ArrayList<>();
        String type = null;
        String name = null;
        int qualityLevels = 0;
        List<Long> starts = null;
        long nextStart = 0;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                switch (parser.getName()) {
                    case "SmoothStreamingMedia":
                        seenRoot = true;
                        major = Integer.parseInt(required(parser, "MajorVersion"));
                        minor = Integer.parseInt(required(parser, "MinorVersion"));
                        String scale = parser.getAttributeValue(null, "TimeScale");
                        if (scale != null) {
                            timescale = Long.parseLong(scale);
                        }
                        duration = Long.parseLong(required(parser, "Duration"));
                        live = "TRUE".equalsIgnoreCase(parser.getAttributeValue(null, "IsLive"));
                        break;
                    case "StreamIndex":
                        type = required(parser, "Type");
                        name = parser.getAttributeValue(null, "Name");
                        qualityLevels = 0;
                        starts = new ArrayList<>();
                        nextStart = 0;
                        break;
                    case "QualityLevel":
                        qualityLevels++;
                        break;
                    case "c":
                        String t = parser.getAttributeValue(null, "t");
                        long start = t != null ? Long.parseLong(t) : nextStart;
                        starts.add(start);
                        String d = parser.getAttributeValue(null, "d");
                        nextStart = d != null ? start + Long.parseLong(d) : start;
                        break;
                    default:
                        break;
                }
            } else if (event == XmlPullParser.END_TAG && "StreamIndex".equals(parser.getName())) {
                elements.add(new Manifest.StreamElement(type, name, qualityLevels, starts));
            }
        }
        if (!seenRoot) {
            throw ContentParseException.malformedManifest("No SmoothStreamingMedia element", null);
        }
        return new Manifest(major, minor, timescale, duration, live, elements);
    }

    private static String required(XmlPullParser parser, String key) throws ContentParseException {
        String value = parser.getAttributeValue(null, key);
        if (value == null) {
            throw ContentParseException.malformedManifest("Missing required field: " + key, null);
        }
        return value;
    }
}
