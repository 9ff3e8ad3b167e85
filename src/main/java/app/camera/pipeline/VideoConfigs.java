/*
 * Builds shared constants once at class load: two ranges whose lower and upper bounds are equal,
 * pinning 30 or 120, and a default video configuration.
 */
package app.camera.pipeline;

import android.util.Range;


import j0.k2_2;
import j0.u1;
import j0.w2_2;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.impl.ImageInputConfig;

public final class VideoConfigs {
    public static final Range fpsRange30;
    public static final Range fpsRange120;
    public static final b1.a_2 videoConfig;

    static {
        k2_2 mode = k2_2.VIDEO_RECORD;
        SurfaceReleaser surfaceReleaser = new SurfaceReleaser();
        Integer rate30 = 30;
        fpsRange30 = new Range(rate30, rate30);
        Integer rate120 = 120;
        fpsRange120 = new Range(rate120, rate120);

        // The builder starts from a handler that calls willNotProvideSurface on every request, and
        // all options are set before u1.w converts the config into the final constant.
        CaptureConfigBuilder configBuilder = new CaptureConfigBuilder(surfaceReleaser);
        j0.g_2 key = w2_2.w;
        Integer value = 5;
        j0.p1_2 mutableConfig = configBuilder.mutableConfig;
        mutableConfig.A(key, value);
        mutableConfig.A(w2_2.I, mode);
        mutableConfig.A(b1.a_2.P, h1.e0_2.c);
        mutableConfig.A(ImageInputConfig.OPTION_INPUT_DYNAMIC_RANGE, DynamicRange.SDR);
        videoConfig = new b1.a_2(u1.w(mutableConfig));
    }
}
