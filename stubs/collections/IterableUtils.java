// Hands on to kotlin.collections.CollectionsKt.collectionSizeOrDefault under the name ResultSupplier uses.
package collections;

public final class IterableUtils {
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
