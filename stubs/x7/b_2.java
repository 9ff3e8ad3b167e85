// Stands in for kotlin.Lazy under its obfuscated name.
package x7;

public interface b_2 extends kotlin.Lazy<Object> {
    default boolean a() {
        return isInitialized();
    }
}
