// Stand-in for media3 AudioCapabilitiesReceiver's routing listener (its sink, listener and handler).
package callbacks;

public class AudioRoutingObserver {
    public Object sink;
    public Object listener;
    public Object handler;
}
