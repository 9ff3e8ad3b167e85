// Stand-in for media3 ListenerSet (send an event).
package mediacommon;

public class EventListeners {
    public int lastEvent;

    public void sendEvent(int eventFlag, analytics.AnalyticsCallback callback) {
        lastEvent = eventFlag;
    }

    public boolean released;

    public void release() {
        released = true;
    }
}
