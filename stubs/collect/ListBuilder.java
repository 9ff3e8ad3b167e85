// Stand-in for Guava's ImmutableList.Builder: collects values in order.
package collect;

import java.util.ArrayList;

public class ListBuilder extends ArrayList<Object> {
    public ListBuilder(int expectedSize) {
        super(expectedSize);
    }
}
