// Stand-in for a kotlinx.coroutines flow predicate (takeWhile).
package c2;

public interface o_2 {
}
