// Stand-in for the record plugin's PCM reader over an AudioRecord.
package capture;

import android.media.AudioRecord;
import android.media.MediaFormat;

public class AudioInput {
    public final Object config;
    public final MediaFormat format;
    public AudioRecord audioRecord;

    public AudioInput(Object config, MediaFormat format) {
        this.config = config;
        this.format = format;
    }

    public byte[] read() {
        return new byte[0];
    }
}
