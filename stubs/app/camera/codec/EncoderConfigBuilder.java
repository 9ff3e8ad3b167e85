// Stand-in for CameraX VideoEncoderConfig.Builder.
package app.camera.codec;

import android.util.Size;

public class EncoderConfigBuilder {
    public String mimeType;
    public int profile;
    public app.camera.impl.TimebaseInfo timebase;
    public Size resolution;
    public int colorFormat;
    public DataSpaceSpec dataSpace;
    public int frameRate;
    public int captureFrameRate;
    public float iFrameInterval;
    public int bitrate;

    /**
     * Checks nothing; CameraX's builder throws IllegalStateException if a required property is
     * unset.
     */
    public EncoderConfig build() {
        EncoderConfig config = new EncoderConfig();
        config.mimeType = mimeType;
        config.profile = profile;
        config.timebase = timebase;
        config.resolution = resolution;
        config.colorFormat = colorFormat;
        config.dataSpace = dataSpace;
        config.frameRate = frameRate;
        config.captureFrameRate = captureFrameRate;
        config.iFrameInterval = iFrameInterval;
        config.bitrate = bitrate;
        return config;
    }
}
