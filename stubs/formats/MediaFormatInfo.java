// Stand-in for media3 Format (the sample MIME type only).
package formats;

public class MediaFormatInfo {
    public final String sampleMimeType;

    public MediaFormatInfo(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
