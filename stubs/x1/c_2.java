// Stand-in for androidx.core's Supplier.
package x1;

public interface c_2 {
    Object get();
}
