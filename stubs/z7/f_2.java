// Stand-in for a kotlinx.coroutines StateFlow of a camera-pipe graph state
package z7;

public class f_2 {
}
