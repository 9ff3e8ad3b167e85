// Stand-in for one length-delimited protobuf field (tag and payload).
package encoding;

import java.nio.ByteBuffer;

public class LengthDelimitedField {
    public int tag;
    public ByteBuffer payload;
}
