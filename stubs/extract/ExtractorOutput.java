// Stand-in for media3's ExtractorOutput, as far as the Matroska callbacks hand it a seek map.
package extract;

public interface ExtractorOutput {
    void seekMap(UnseekableMap seekMap);
}
