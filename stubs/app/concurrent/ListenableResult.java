// Stand-in for Guava ListenableFuture as CameraX hands it on.
package app.concurrent;

public interface ListenableResult extends y5.d {
}
