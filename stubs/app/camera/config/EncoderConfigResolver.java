// Stand-in for CameraX VideoConfigUtil.resolveVideoMimeInfo.
package app.camera.config;

import androidx.camera.core.DynamicRange;

public final class EncoderConfigResolver {
    private EncoderConfigResolver() {
    }

    /**
     * Always gives video/avc with no profile, whatever the arguments; CameraX chooses from them.
     */
    public static MimeInfo resolve(app.camera.pipeline.MediaSpec mediaSpec, Object capabilities, DynamicRange dynamicRange) {
        MimeInfo info = new MimeInfo();
        info.mimeType = "video/avc";
        return info;
    }
}
