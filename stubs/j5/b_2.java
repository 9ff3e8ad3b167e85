// Stand-in for the source a kind-28 adapter holds (its library is not identifiable).
package j5;

public class b_2 {}
