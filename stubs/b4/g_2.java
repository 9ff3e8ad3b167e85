// Stands in for media3 Id3Decoder.FramePredicate (decides which ID3 frames to decode).
package b4;

public interface g_2 {
    boolean a(int majorVersion, int id0, int id1, int id2, int id3);
}
