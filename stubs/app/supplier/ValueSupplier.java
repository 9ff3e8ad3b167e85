// Stand-in for androidx.core Supplier.
package app.supplier;

public interface ValueSupplier {
    Object get();
}
