package support;

import common.text.Supplier;

public final class IndexedSupplier implements Supplier {
    public final int kind;

    public IndexedSupplier(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 3 marks a memoizing supplier whose value is already computed; it is never asked for a
     * value.
     */
    @Override
    public final Object get() {
        throw new IllegalStateException();
    }
}
