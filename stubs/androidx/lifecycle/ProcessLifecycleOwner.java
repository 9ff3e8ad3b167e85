// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (started and resumed counters, pause and stop flags, registry).
package androidx.lifecycle;

public class ProcessLifecycleOwner {
    public int a;
    public int b;
    public boolean c = true;
    public boolean d = true;
    public final LifecycleRegistry f = new LifecycleRegistry();
}
