// Stand-in for Flutter BasicMessageChannel.MessageHandler under its obfuscated name (c: message and reply).
package i7;

import io.flutter.plugin.common.BasicMessageChannel;

public interface c_2 extends BasicMessageChannel.MessageHandler<Object> {
    void c(Object message, a1.i0_2 reply);

    @Override
    default void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
        c(message, reply::reply);
    }
}
