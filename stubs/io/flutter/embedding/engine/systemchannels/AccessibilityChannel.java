// Stand-in for the Flutter embedding's AccessibilityChannel: holds the handler the accessibility bridge installs.
package io.flutter.embedding.engine.systemchannels;

public class AccessibilityChannel {
    public Object handler;
}
