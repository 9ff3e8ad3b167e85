// Stand-in for media3 MediaFormatUtil (a float with default, and a Format made from a MediaFormat).
package mediacommon;

import android.media.MediaFormat;

import formats.MediaFormatInfo;

public class FormatUtils {
    public static float getFloat(MediaFormat format, String key, float defaultValue) {
        return format.getNumber(key, defaultValue).floatValue();
    }

    public static MediaFormatInfo toFormat(MediaFormat format) {
        return new MediaFormatInfo(format.getString(MediaFormat.KEY_MIME));
    }
}
