// Stand-in for Guava ImmutableCollection (asList).
package app.collect;

public class ItemCollection {
    public final ItemList list = new ItemList();

    public ItemList asList() {
        return list;
    }
}
