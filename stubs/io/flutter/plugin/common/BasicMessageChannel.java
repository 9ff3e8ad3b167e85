// Stand-in for the Flutter embedding's BasicMessageChannel: messages on its name decoded with its codec and handed to the handler.
package io.flutter.plugin.common;

public class BasicMessageChannel<T> {
    public final BinaryMessenger messenger;
    public final String name;
    public final MessageCodec<T> codec;

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setMessageHandler(MessageHandler<T> handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) ->
                handler.onMessage(codec.decodeMessage(message), value -> reply.reply(codec.encodeMessage(value))));
    }

    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    public interface Reply<T> {
        void reply(T reply);
    }
}
