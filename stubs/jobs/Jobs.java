// Stand-in for kotlinx.coroutines Job.cancel for a nullable handle.
package jobs;

public final class Jobs {
    private Jobs() {
    }

    public static void cancel(WorkHandle handle) {
        if (handle != null) {
            handle.cancelled = true;
        }
    }
}
