/*
 * Checks the shared defaults in VideoConfigs. The default video config holds fixed option values,
 * including the video-record capture type and SDR dynamic range. The two frame-rate ranges each
 * fix both bounds to one value, and the handler stored under VIDEO_OUTPUT declines the surface
 * requests it is given.
 */
package app.camera.pipeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import j0.u1;
import j0.w2_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.ImageInputConfig;

@RunWith(RobolectricTestRunner.class)
public class VideoConfigsTest {

    @Test
    public void defaultVideoCaptureConfigRecordsVideoAndDeclinesSurfaces() {
        // The options are read from the config's map, so each assertion below looks up one option
        // key.
        Map options = ((u1) VideoConfigs.videoConfig.config).options;

        // The option keyed by w2_2.w holds the int 5.
        assertEquals(5, options.get(w2_2.w));
        assertEquals(j0.k2_2.VIDEO_RECORD, options.get(w2_2.I));
        assertEquals(h1.e0_2.c, options.get(b1.a_2.P));
        assertEquals(DynamicRange.SDR, options.get(ImageInputConfig.OPTION_INPUT_DYNAMIC_RANGE));
        // Lower and upper bounds are both 30, so the range pins one frame rate; the 120 range is
        // built the same way.
        assertEquals(30, VideoConfigs.fpsRange30.getLower());
        assertEquals(30, VideoConfigs.fpsRange30.getUpper());
        assertEquals(120, VideoConfigs.fpsRange120.getLower());
        assertEquals(120, VideoConfigs.fpsRange120.getUpper());

        SurfaceRequest request = new SurfaceRequest();
        ((SurfaceRequestHandler) options.get(CaptureConfigBuilder.VIDEO_OUTPUT)).release(request);
        assertTrue(request.surfaceDeclined);
    }
}
