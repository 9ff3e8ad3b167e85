// Stand-in for a kotlinx.coroutines flow predicate (takeWhile's suspend (T) -> Boolean); every SuspendLambda stand-in (e8.h_2) is one.
package c2;

public interface o_2 {
}
