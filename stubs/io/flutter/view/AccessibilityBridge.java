// Stand-in for the Flutter embedding's AccessibilityBridge: its root view, and an accessibility event for a semantics node.
package io.flutter.view;

import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;

public class AccessibilityBridge {
    public final View rootAccessibilityView;

    public AccessibilityBridge(View rootAccessibilityView) {
        this.rootAccessibilityView = rootAccessibilityView;
    }

    /**
     * No accessibility-enabled check here, unlike Flutter's bridge, which returns early when it is
     * off.
     */
    public void sendAccessibilityEvent(int virtualViewId, int eventType) {
        ViewParent parent = rootAccessibilityView.getParent();
        if (parent == null) {
            return;
        }
        AccessibilityEvent event = new AccessibilityEvent(eventType);
        event.setPackageName(rootAccessibilityView.getContext().getPackageName());
        event.setSource(rootAccessibilityView, virtualViewId);
        parent.requestSendAccessibilityEvent(rootAccessibilityView, event);
    }
}
