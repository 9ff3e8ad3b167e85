// Stands in for kotlin.SynchronizedLazyImpl; hands on to the real kotlin.Lazy.
package x7;

public final class h_2 implements b_2 {
    private final kotlin.Lazy<Object> lazy;

    public h_2(l8.a_2 initializer) {
        this.lazy = kotlin.LazyKt.lazy(initializer);
    }

    public h_2(kotlin.Lazy<Object> lazy) {
        this.lazy = lazy;
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
