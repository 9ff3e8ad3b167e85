// Stand-in for Guava's ImmutableList type, as the type of the empty list constant.
package collect;

public class ListFactory {}
