// Stand-in for CameraX VideoEncoderConfig.
package app.camera.codec;

import android.util.Size;

public class EncoderConfig {
    public String mimeType;
    public int profile;
    public app.camera.impl.TimebaseInfo timebase;
    public Size resolution;
    public int colorFormat;
    public DataSpaceSpec dataSpace = DataSpaceSpec.UNSPECIFIED;
    public int frameRate;
    public int captureFrameRate;
    public float iFrameInterval;
    public int bitrate;
}
