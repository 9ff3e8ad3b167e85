/*
 * Immutable value describing one stored photo: its key, file, pixel width and height, and byte
 * size. equals, hashCode and toString all use the five fields, so two instances for the same file
 * and measurements compare equal.
 */
package app.channel;

import java.io.File;

public final class LocalPhoto {
    public final String key;
    public final File file;
    public final int width;
    public final int height;
    public final long sizeBytes;

    public LocalPhoto(
            String key,
            File file,
            int width,
            int height,
            long sizeBytes
    ) {
        this.key = key;
        this.file = file;
        this.width = width;
        this.height = height;
        this.sizeBytes = sizeBytes;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference is equal at once. Otherwise all five fields must match, and a null
        // key or file throws NullPointerException.
        if (this != other) {
            if (other instanceof LocalPhoto that) {
                return key.equals(that.key) && file.equals(that.file) && width == that.width && height == that.height && sizeBytes == that.sizeBytes;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A multiply-by-31 chain over the fields in declaration order, consistent with equals, so
        // the order of the fields affects the hash.
        var result = key.hashCode() * 31;
        result = (file.hashCode() + result) * 31;
        result = (width + result) * 31;
        result = (height + result) * 31;
        return Long.hashCode(sizeBytes) + result;
    }

    @Override
    public final String toString() {
        return "LocalPhoto(key=" + key + ", file=" + file + ", width=" + width + ", height=" + height + ", sizeBytes=" + sizeBytes + ")";
    }
}
