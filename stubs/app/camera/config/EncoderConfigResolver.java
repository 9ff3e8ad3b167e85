// Stand-in for CameraX VideoConfigUtil.resolveVideoMimeInfo.
package app.camera.config;

public final class EncoderConfigResolver {
    private EncoderConfigResolver() {
    }

    public static MimeInfo resolve(app.camera.pipeline.MediaSpec mediaSpec, Object capabilities, app.camera.core.DynamicRangeSpec dynamicRange) {
        MimeInfo info = new MimeInfo();
        info.mimeType = "video/avc";
        return info;
    }
}
