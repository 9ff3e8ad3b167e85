// Stand-in for androidx.concurrent's ResolvableFuture.
package androidx.concurrent.futures;

public class ResolvableFuture extends AbstractResolvableFuture {
}
