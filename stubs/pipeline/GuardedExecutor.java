// Stand-in for a sequential executor's thread-local "running" flag.
package pipeline;

public class GuardedExecutor {
    public final ThreadLocal running = new ThreadLocal();
}
