// Stand-in for the Flutter embedding's KeyboardManager: its key responders, the Responder callback types and the CharacterCombiner.
package io.flutter.embedding.android;

import android.view.KeyEvent;

public class KeyboardManager {
    public final Responder[] responders;

    public KeyboardManager(Responder[] responders) {
        this.responders = responders;
    }

    public interface Responder {
        interface OnKeyEventHandledCallback {
            void onKeyEventHandled(boolean canHandleEvent);
        }

        void handleEvent(KeyEvent keyEvent, OnKeyEventHandledCallback onKeyEventHandledCallback);
    }

    // Without dead-key state each code point stands for its own character; 0 gives null.
    public static class CharacterCombiner {
        public Character applyCombiningCharacterToBaseCharacter(int newCharacterCodePoint) {
            return newCharacterCodePoint == 0 ? null : Character.valueOf((char) newCharacterCodePoint);
        }
    }
}
