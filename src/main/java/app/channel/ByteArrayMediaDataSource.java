/*
 * Serves a private copy of media bytes to an Android media player through MediaDataSource. readAt
 * and close share the object lock, and after close the buffer is zeroed and replaced by an empty
 * array, so getSize returns 0 and every read returns -1.
 */
package app.channel;

import android.media.MediaDataSource;

import java.util.Arrays;

public final class ByteArrayMediaDataSource extends MediaDataSource {
    public byte[] data;

    public ByteArrayMediaDataSource(byte[] bytes) {
        this.data = Arrays.copyOf(bytes, bytes.length);
    }

    // Wipes the buffered media before releasing it
    @Override
    public final synchronized void close() {
        byte[] bytes = this.data;
        Arrays.fill(bytes, 0, bytes.length, (byte) 0);
        this.data = new byte[0];
    }

    @Override
    public final long getSize() {
        return this.data.length;
    }

    @Override
    public final synchronized int readAt(long position, byte[] buffer, int offset, int size) {
        if (position >= 0) {
            byte[] bytes = this.data;
            if (position < bytes.length) {
                // Example: with 100 bytes, position 90 and size 32, count is 10. The int cast is
                // safe because position was just checked to be below the array length.
                int count = Math.min(size, bytes.length - ((int) position));
                if (count == 0) {
                    return 0;
                }
                System.arraycopy(this.data, (int) position, buffer, offset, count);
                return count;
            }
            return -1;
        }
        return -1;
    }
}
