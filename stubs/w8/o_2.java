// Stands in for kotlinx.coroutines.channels.ChannelResult (boxed); a is getOrThrow.
package w8;

public final class o_2 {
    public final Object value;

    public o_2(Object value) {
        this.value = value;
    }

    public static Object a(Object result) {
        if (result instanceof m_2 && ((m_2) result).a != null) {
            sneakyThrow(((m_2) result).a);
        }
        if (result instanceof n_2) {
            throw new IllegalStateException("Trying to call 'getOrThrow' on a failed channel result: " + result);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable error) throws T {
        throw (T) error;
    }
}
