// Stand-in for CameraX ImageProxy (its size and its image info, whose e is the timestamp); a plain image here has none of them.
package d0;

public interface k1_2 {
    default int getWidth() {
        throw new UnsupportedOperationException();
    }

    default int getHeight() {
        throw new UnsupportedOperationException();
    }

    default ImageInfo e() {
        throw new UnsupportedOperationException();
    }

    /** ImageInfo: e is the timestamp. */
    interface ImageInfo {
        long e();
    }
}
