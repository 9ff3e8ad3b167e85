// Stand-in for media3 DecoderInputBuffer (its data buffer).
package buffer;

import java.nio.ByteBuffer;

public class ImageBuffer {
    public ByteBuffer buffer;
}
