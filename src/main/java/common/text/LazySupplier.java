package common.text;

import support.IndexedSupplier;

public final class LazySupplier implements Supplier {
    public static final IndexedSupplier COMPUTED = new IndexedSupplier(3);
    public final Object lock = new Object();
    /**
     * Volatile, and swapped for COMPUTED once value is set, which drops the delegate and
     * publishes value to lock-free readers.
     */
    public volatile Supplier delegate;
    /**
     * Not volatile; readers that see delegate equal to COMPUTED also see it, because that
     * write comes after.
     */
    public Object value;

    public LazySupplier(Supplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        if (this.delegate != COMPUTED) {
            synchronized (this.lock) {
                if (this.delegate != COMPUTED) {
                    // If the delegate throws, it stays in place and the next get calls it again.
                    Object obj = this.delegate.get();
                    this.value = obj;
                    this.delegate = COMPUTED;
                    return obj;
                }
            }
        }
        return this.value;
    }

    public final String toString() {
        Object obj;
        StringBuilder sb = new StringBuilder("Suppliers.memoize(");
        if (this.delegate == COMPUTED) {
            StringBuilder sb2 = new StringBuilder("<supplier that returned ");
            sb2.append(this.value);
            sb2.append(">");
            obj = sb2.toString();
        } else {
            obj = this.delegate;
        }
        return sb.append(obj).append(")").toString();
    }
}
