// Stand-in for CameraX VideoCapture: b is its session-config builder.
package j0;

public class d2 {
    public final SessionConfigBuilder b = new SessionConfigBuilder();
}
