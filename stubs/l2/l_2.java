// Stand-in for media3 ListenerSet.Event (a runs the event on one listener).
package l2;

public interface l_2 {
    void a(Object listener);
}
