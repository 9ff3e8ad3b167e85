/*
 * Keeps a shared volatile main-thread dispatcher and hands suppressed exceptions to Kotlin's
 * addSuppressed.
 */
package shared;

public final class ExecutorsCompat {
    public static volatile MainThreadDispatcher mainThreadDispatcher;

    public static void addSuppressed(Throwable cause, Throwable suppressed) {
        kotlin.ExceptionsKt.addSuppressed(cause, suppressed);
    }
}
