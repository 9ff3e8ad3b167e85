// Stand-in for the Flutter embedding's EventChannel.EventSink (i7.h_2): b sends one event to the Dart side.
package i7;

public interface h_2 {
    void b(Object event);

    default void emit(Object event) {
        b(event);
    }
}
