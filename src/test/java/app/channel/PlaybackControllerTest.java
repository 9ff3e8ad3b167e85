/*
 * Checks that PlaybackController.decodeAudio turns a WAV byte array into raw PCM plus its sample
 * rate and channel count, with the platform extractor and decoder replaced by Robolectric shadows
 * that pass the samples through unchanged.
 */
package app.channel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.media.MediaFormat;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlaybackControllerTest {
    /**
     * Builds a 44-byte little-endian WAV header for 16-bit mono PCM and appends the samples; the
     * byte rate is rate * 2 and the block align is 2 because each frame is one 16-bit sample. For
     * 1600 bytes at 8000 Hz the RIFF size is 36 + 1600 = 1636 and the data size is 1600.
     */
    private static byte[] wav(byte[] pcm, int rate) {
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVEfmt ".getBytes())
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(pcm.length);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header.array(), 0, 44);
        out.write(pcm, 0, pcm.length);
        return out.toByteArray();
    }

    @Test
    public void decodesAShortWavToPcm() {
        byte[] pcm = new byte[1600];
        for (int i = 0; i < pcm.length; i++) {
            // i * 7 truncated to a byte gives a non-constant pattern, so a shifted or reordered
            // copy fails the comparison.
            pcm[i] = (byte) (i * 7);
        }
        // The platform extractor and decoder are the device's: here the extractor hands out the
        // WAV's samples and the decoder passes them through as 16-bit PCM.
        MediaFormat format = MediaFormat.createAudioFormat("audio/raw", 8000, 1);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource("MediaDataSource"), format, pcm);
        ShadowMediaCodec.addDecoder("audio/raw",
                new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));

        Map<String, Object> result = PlaybackController.decodeAudio(wav(pcm, 8000));

        // The expected value is the 1600 sample bytes alone, so none of the 44 header bytes may
        // appear in the decoded PCM.
        assertArrayEquals(pcm, (byte[]) result.get("pcm"));
        // Rate and channel count come back as boxed integers in the result map.
        assertEquals(8000, result.get("sampleRate"));
        assertEquals(1, result.get("channels"));
    }
}
