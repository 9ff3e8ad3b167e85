// Stand-in for the Flutter embedding's AccessibilityBridge message handler (io.flutter.view.c_2): a is the bridge.
package io.flutter.view;

public class c_2 {
    public final Object a;

    public c_2(Object bridge) {
        this.a = bridge;
    }
}
