// Stand-in for Guava ImmutableMap duplicate-key record (a: the exception to throw).
package u5;

public final class l0_2 {
    public final Object key;
    public final Object first;
    public final Object second;

    public l0_2(Object key, Object first, Object second) {
        this.key = key;
        this.first = first;
        this.second = second;
    }

    public IllegalArgumentException a() {
        return new IllegalArgumentException("Multiple entries with same key: " + key + "=" + first + " and " + key + "=" + second);
    }
}
