// Stand-in for CameraX's AudioStream on the device microphone (not here: starting it fails).
package d1;

import java.nio.ByteBuffer;

public class o_2 implements g_2 {
    public void c() throws f_2 {
        throw new f_2("No audio input on this host");
    }

    @Override
    public l_2 read(ByteBuffer buffer) {
        return new l_2(0, System.nanoTime());
    }
}
