// Stand-in for the Flutter engine's ImageDecoder header listener: decodes into a software bitmap.
package imaging;

import android.graphics.ImageDecoder;

public class HeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final Object owner;

    public HeaderListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
