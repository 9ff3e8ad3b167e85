// Stand-in for media3 ListenerSet.IterationFinishedEvent (f gets a listener and the event flags).
package l2;

public interface k_2 {
    void f(Object listener, i2.n_2 flags);
}
