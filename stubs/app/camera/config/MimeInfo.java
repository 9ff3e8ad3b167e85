// Stand-in for CameraX VideoMimeInfo (mime type and profile).
package app.camera.config;

public class MimeInfo {
    public String mimeType;
    public app.camera.impl.VideoProfileData profile;
}
