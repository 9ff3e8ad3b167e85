// Stand-in for the Flutter embedding's KeyboardManager.Responder.
package x6;

public interface t_2 {
    // A responder that does not handle key events answers false.
    default void g(android.view.KeyEvent event, g3.d callback) {
        callback.e(false);
    }
}
