// Stands in for kotlinx.coroutines.channels.ChannelResult.Closed; a is the close cause.
package w8;

public final class m_2 extends n_2 {
    public final Throwable a;

    public m_2(Throwable cause) {
        this.a = cause;
    }

    @Override
    public String toString() {
        return "Closed(" + a + ")";
    }
}
