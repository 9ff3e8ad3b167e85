// Stand-in for androidx.concurrent ResolvableFuture of a completer's cancellation.
package app.futures;

public class FutureState extends n1.h_2 {
}
