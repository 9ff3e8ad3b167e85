/*
 * Caches the first result of the wrapped supplier and returns it on later calls, using
 * double-checked locking on a private lock.
 */
package common.text;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class MemoizingSupplier implements Supplier, Serializable {
    public transient Object lock = new Object();
    public final Supplier delegate;
    /**
     * Because it is transient, it is false after deserialization, so the delegate is called again
     * then.
     */
    public transient volatile boolean initialized;
    public transient Object value;

    public MemoizingSupplier(Supplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this.lock) {
                if (!this.initialized) {
                    Object obj = this.delegate.get();
                    this.value = obj;
                    // Set after value, so a reader that sees true on the volatile flag also sees
                    // value. A null result is cached too, and if the delegate throws, the flag
                    // stays false and the next call retries.
                    this.initialized = true;
                    return obj;
                }
            }
        }
        return this.value;
    }

    // The lock is not serialized, so a deserialized supplier gets a new one.
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        this.lock = new Object();
    }

    public final String toString() {
        Object obj;
        StringBuilder sb = new StringBuilder("Suppliers.memoize(");
        if (this.initialized) {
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
