// Stand-in for the Flutter embedding's AccessibilityBridge (io.flutter.view.n_2): a is the root view; i sends an event for a semantics node.
package io.flutter.view;

import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;

public class n_2 {
    public final View a;

    public n_2(View rootView) {
        this.a = rootView;
    }

    public void i(int virtualViewId, int eventType) {
        ViewParent parent = a.getParent();
        if (parent == null) {
            return;
        }
        AccessibilityEvent event = new AccessibilityEvent(eventType);
        event.setPackageName(a.getContext().getPackageName());
        event.setSource(a, virtualViewId);
        parent.requestSendAccessibilityEvent(a, event);
    }
}
