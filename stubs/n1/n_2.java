// Stand-in for androidx.concurrent ResolvableFuture of a completer's cancellation.
package n1;

public class n_2 extends h_2 {
}
