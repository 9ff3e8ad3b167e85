// Stand-in for CameraX's SilentAudioStream: reads zeros; t_3 tells whether it is active.
package d1;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public class p_2 implements g_2 {
    public final AtomicBoolean t_3 = new AtomicBoolean();

    public void a() {
        t_3.set(true);
    }

    @Override
    public l_2 read(ByteBuffer buffer) {
        int size = buffer.remaining();
        int position = buffer.position();
        buffer.put(new byte[size]);
        buffer.position(position);
        return new l_2(size, System.nanoTime());
    }
}
