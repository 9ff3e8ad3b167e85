// Stand-in for CameraX VideoEncoderConfigVideoProfileResolver.
package app.camera.config;

import android.util.Range;
import android.util.Size;

import app.camera.codec.EncoderConfig;
import androidx.camera.core.DynamicRange;

public class ProfileConfigSupplier implements app.supplier.ValueSupplier {
    public String mimeType;
    public app.camera.impl.TimebaseInfo timebase;
    public app.camera.pipeline.VideoSettings videoSettings;
    public Size resolution;
    public app.camera.impl.VideoProfileData profile;
    public DynamicRange dynamicRange;
    public Range<Integer> frameRate;

    /**
     * Unlike CameraX's resolver, ignores the video profile; frame rate and bitrate stay zero.
     */
    @Override
    public Object get() {
        EncoderConfig config = new EncoderConfig();
        config.mimeType = mimeType;
        config.timebase = timebase;
        config.resolution = resolution;
        return config;
    }
}
