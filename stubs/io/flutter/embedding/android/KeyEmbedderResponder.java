// Stand-in for the Flutter embedding's KeyEmbedderResponder: pressingRecords maps each pressed physical key to its logical key.
package io.flutter.embedding.android;

import android.view.KeyEvent;

import java.util.HashMap;

public class KeyEmbedderResponder implements KeyboardManager.Responder {
    public final HashMap<Long, Long> pressingRecords = new HashMap<>();

    // There is no engine to send key data to, so no key event is handled.
    @Override
    public void handleEvent(KeyEvent keyEvent, OnKeyEventHandledCallback onKeyEventHandledCallback) {
        onKeyEventHandledCallback.onKeyEventHandled(false);
    }
}
