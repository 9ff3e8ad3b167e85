// Stand-in for the record plugin's recording stream handler (its sink), and media3 ListenerSet.sendEvent.
package channel;

public class StreamHandler {
    public Object sink;

    public static void dispatch(Object listeners, playback.EventPayload event) {
    }
}
