// Stand-in for the Flutter embedding's EventChannel.EventSink (i7.h_2): b sends one event to the Dart side, fail an error; emit and send are b under the callers' other names.
package i7;

public interface h_2 {
    void b(Object event);

    void fail(String errorCode, String errorMessage, Object errorDetails);

    default void emit(Object event) {
        b(event);
    }

    default void send(Object event) {
        b(event);
    }
}
