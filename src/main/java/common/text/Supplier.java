/*
 * Single-method source of a value, returned untyped as Object.
 */
package common.text;

public interface Supplier {
    Object get();
}
