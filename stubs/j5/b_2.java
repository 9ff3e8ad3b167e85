// Stand-in for androidx.window's WindowInfoTracker, the source a kind-28 adapter holds; r is its window backend.
package j5;

public class b_2 {
    public k5.a_2 r;
}
