// Stand-in for CameraX's SettableImageProxy: an image with its own size and image info.
package d0;

import android.util.Size;

public class b2_2 implements k1_2 {
    public final k1_2 image;
    public final Size size;
    public final p0.b_2 info;

    public b2_2(k1_2 image, Size size, p0.b_2 info) {
        this.image = image;
        this.size = size;
        this.info = info;
    }

    @Override
    public int getWidth() {
        return size.getWidth();
    }

    @Override
    public int getHeight() {
        return size.getHeight();
    }

    @Override
    public k1_2.ImageInfo e() {
        return image.e();
    }
}
