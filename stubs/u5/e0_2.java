// Stand-in for Guava ImmutableCollection.Builder (e: the grown capacity).
package u5;

public final class e0_2 {
    private e0_2() {
    }

    /**
     * A negative minCapacity is not rejected here, unlike Guava, which throws for it.
     */
    public static int e(int oldCapacity, int minCapacity) {
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
    }
}
