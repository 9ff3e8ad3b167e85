// Stand-in for Guava's ImmutableList.of() constant.
package collect;

public final class ImmutableSeq extends ListFactory {
    public static final ListFactory EMPTY = new ImmutableSeq();
}
