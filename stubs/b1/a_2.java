// Stands in for CameraX VideoCaptureConfig: a config over an options bundle; P is the video-encoder-info finder key.
package b1;

import j0.g_2;

public class a_2 {
    public static final g_2 P = new g_2("videoEncoderInfoFinder");
    public final Object config;

    public a_2(Object config) {
        this.config = config;
    }
}
