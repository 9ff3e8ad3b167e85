// Stand-in for the Flutter embedding's KeyboardManager.Responder.
package x6;

public interface t_2 {}
