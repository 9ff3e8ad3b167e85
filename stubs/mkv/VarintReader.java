// Stand-in for media3's VarintReader: reads one EBML variable-length integer from the input.
package mkv;

import common.ContentParseException;
import extract.ExtractorSource;

public class VarintReader {
    public int lastLength;
    private final byte[] scratch = new byte[8];

    /**
     * allowEndOfInput is ignored and an over-long varint throws, where media3 returns
     * C.RESULT_END_OF_INPUT and C.RESULT_MAX_LENGTH_EXCEEDED in these cases.
     */
    public long readUnsignedVarint(ExtractorSource input, boolean allowEndOfInput, boolean removeLengthMask, int maximumAllowedLength) throws ContentParseException {
        input.readFully(scratch, 0, 1);
        int first = scratch[0] & 0xFF;
        int length = 0;
        for (int i = 0; i < 8; i++) {
            if ((first & (0x80 >> i)) != 0) {
                length = i + 1;
                break;
            }
        }
        if (length == 0 || length > maximumAllowedLength) {
            throw ContentParseException.malformedContainer(null, "Invalid varint length: " + length);
        }
        if (length > 1) {
            input.readFully(scratch, 1, length - 1);
        }
        long value = removeLengthMask ? first & ~(0x80 >> (length - 1)) : first;
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (scratch[i] & 0xFF);
        }
        lastLength = length;
        return value;
    }
}
