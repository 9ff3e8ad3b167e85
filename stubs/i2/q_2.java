// Stands in for kotlinx.coroutines.channels.ClosedSendChannelException (final in the library).
package i2;

public final class q_2 extends IllegalStateException {
    public q_2(String message) {
        super(message);
    }
}
