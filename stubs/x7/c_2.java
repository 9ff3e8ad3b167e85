// Stands in for kotlin.LazyThreadSafetyMode (the real enum is final).
package x7;

public enum c_2 {
    SYNCHRONIZED;

    public kotlin.LazyThreadSafetyMode real() {
        return kotlin.LazyThreadSafetyMode.valueOf(name());
    }
}
