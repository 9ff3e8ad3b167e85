// Stand-in for media3 image track metadata (raw and visual size, rotation).
package metadata;

public class ImageMetadata {
    public int rawWidth;
    public int rawHeight;
    public int width;
    public int height;
    public int rotationDegrees;
}
