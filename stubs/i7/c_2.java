// Stand-in for Flutter BasicMessageChannel.MessageHandler (c: message and reply).
package i7;

public interface c_2 {
    void c(Object message, a1.i0_2 reply);
}
