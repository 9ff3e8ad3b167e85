// Stand-in for CameraX's CompositionSettings.
package session;

public final class LayoutSettings {
    public static final LayoutSettings DEFAULT = new LayoutSettings();
}
