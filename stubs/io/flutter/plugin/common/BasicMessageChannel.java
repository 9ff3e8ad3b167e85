// Stand-in for the Flutter embedding's BasicMessageChannel: messages on its name decoded with its codec and handed to the handler (i7.c_2), whose reply (a1.i0_2) is encoded back.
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

    @SuppressWarnings("unchecked")
    public void setMessageHandler(i7.c_2 handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) ->
                handler.c(codec.decodeMessage(message), value -> reply.reply(codec.encodeMessage((T) value))));
    }
}
