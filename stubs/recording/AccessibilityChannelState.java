// Stand-in for the Flutter embedding's AccessibilityChannel: holds the handler the accessibility bridge installs.
package recording;

public class AccessibilityChannelState {
    public Object handler;
}
