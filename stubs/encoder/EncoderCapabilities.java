// Stand-in for CameraX's VideoEncoderInfo: which frame sizes the encoder accepts.
package encoder;

public class EncoderCapabilities {
    public final int maxWidth;
    public final int maxHeight;

    public EncoderCapabilities(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public boolean supportsSize(int width, int height) {
        return width <= maxWidth && height <= maxHeight;
    }
}
