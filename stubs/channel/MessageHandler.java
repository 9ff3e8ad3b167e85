// Stand-in for the Flutter embedding's BasicMessageChannel.MessageHandler; R is the reply type the channel hands over.
package channel;

public interface MessageHandler<R> {
    void handleAccessibilityMessage(Object message, R reply);
}
