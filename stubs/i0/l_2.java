// Stand-in for media3 CueEncoder (A encodes cues with their duration), also a holder made with a kind.
package i0;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

public final class l_2 {
    public final int a;

    public l_2(int kind) {
        this.a = kind;
    }

    public static byte[] A(long durationUs, List<Object> cues) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeLong(durationUs);
            out.writeInt(cues.size());
            for (Object cue : cues) {
                out.writeUTF(String.valueOf(cue));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
