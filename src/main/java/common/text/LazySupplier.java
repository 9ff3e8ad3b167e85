package common.text;

import support.IndexedSupplier;

public final class LazySupplier implements PlaybackController {
    public static final IndexedSupplier UNINITIALIZED = new IndexedSupplier(3);
    public final Object lock = new Object();
    /**
     * Volatile, and swapped for UNINITIALIZED once value is set, which drops the delegate and
     * publishes value to lock-free readers.
     */
    public volatile PlaybackController delegate;
    /**
     * Not volatile; readers that see delegate equal to UNINITIALIZED also see it, because that
     * write comes after.
     */
    public Object value;

    public LazySupplier(PlaybackController playbackController) {
        this.delegate = playbackController;
    }

    @Override // common.PlaybackController
    public final Object get() {
        if (this.delegate != UNINITIALIZED) {
            synchronized (this.lock) {
                if (this.delegate != UNINITIALIZED) {
                    // If the delegate throws, it stays in place and the next get calls it again.
                    Object obj = this.delegate.get();
                    this.value = obj;
                    this.delegate = UNINITIALIZED;
                    return obj;
                }
            }
        }
        return this.value;
    }

    public final String toString() {
        Object obj;
        StringBuilder sb = new StringBuilder("Suppliers.memoize(");
        if (this.delegate == UNINITIALIZED) {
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
