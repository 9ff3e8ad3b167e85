// Stand-in for Guava ImmutableList.
package app.collect;

import java.util.ArrayList;

public class ItemList extends ArrayList<Object> {
}
