// Stand-in for media3's Id3Decoder, as far as its FramePredicate (decides which ID3 frames to decode).
package androidx.media3.extractor.metadata.id3;

public class Id3Decoder {
    public interface FramePredicate {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
