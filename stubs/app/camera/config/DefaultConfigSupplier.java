// Stand-in for CameraX VideoEncoderConfigDefaultResolver.
package app.camera.config;

import android.util.Range;
import android.util.Size;

import app.camera.codec.EncoderConfig;
import androidx.camera.core.DynamicRange;

public class DefaultConfigSupplier implements app.supplier.ValueSupplier {
    public final String mimeType;
    public final app.camera.impl.TimebaseInfo timebase;
    public final Size resolution;

    /**
     * Ignores videoSettings, dynamicRange and frameRate, which CameraX's resolver uses; frame rate
     * and bitrate stay zero.
     */
    public DefaultConfigSupplier(String mimeType, app.camera.impl.TimebaseInfo timebase, app.camera.pipeline.VideoSettings videoSettings,
            Size resolution, DynamicRange dynamicRange, Range<Integer> frameRate) {
        this.mimeType = mimeType;
        this.timebase = timebase;
        this.resolution = resolution;
    }

    @Override
    public Object get() {
        EncoderConfig config = new EncoderConfig();
        config.mimeType = mimeType;
        config.timebase = timebase;
        config.resolution = resolution;
        return config;
    }
}
