// Stand-in name for kotlin.collections collectionSizeOrDefault.
package collections;

public final class CollectionOps {
    private CollectionOps() {}

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
