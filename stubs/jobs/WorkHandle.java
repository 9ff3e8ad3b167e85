// Stand-in for a cancellable job handle (kotlinx.coroutines Job).
package jobs;

public class WorkHandle {
    public boolean cancelled;
}
