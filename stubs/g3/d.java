// Stand-in for a merged class: the Flutter KeyboardManager's key-event callback (whether the key was handled), also a holder made with a kind.
package g3;

import io.flutter.embedding.android.KeyboardManager;

public final class d implements KeyboardManager.Responder.OnKeyEventHandledCallback {
    public final int a;
    public Object b;
    public Boolean handled;

    public d(int kind) {
        this.a = kind;
    }

    @Override
    public void onKeyEventHandled(boolean handled) {
        this.handled = handled;
    }
}
