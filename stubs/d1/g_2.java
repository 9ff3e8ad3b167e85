// Stand-in for CameraX's AudioStream (read fills the buffer and tells size and timestamp).
package d1;

import java.nio.ByteBuffer;

public interface g_2 {
    l_2 read(ByteBuffer buffer);
}
