// Stand-in for Flutter EventChannel.EventSink (success, error).
package channel;

public interface ResultSink {
    void send(Object event);

    void fail(String code, String message, Object details);
}
