// Stand-in for the Flutter embedding's KeyboardManager (r: its responders) and SettingsChannel.ConfigurationQueue (r: the queue).
package app.camera.pipeline;

public class k0 {
    public Object r;

    public k0(Object r) {
        this.r = r;
    }
}
