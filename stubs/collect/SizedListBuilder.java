// Stand-in for Guava's ImmutableList.Builder created with an expected size.
package collect;

public class SizedListBuilder extends ListBuilder {
    public SizedListBuilder(int expectedSize) {
        super(expectedSize);
    }
}
