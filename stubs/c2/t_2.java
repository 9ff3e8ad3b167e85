// Stand-in for a kotlinx.coroutines flow transform.
package c2;

public interface t_2 {
}
