// Stand-in for CameraX's ImageReaderProxy around an android.media.ImageReader.
package pipeline;

import android.media.ImageReader;

public final class ImageReaderHolder {
    public final ImageReader reader;

    public ImageReaderHolder(ImageReader reader) {
        this.reader = reader;
    }
}
