// Stand-in for media3 ListenerSet.Event lambda (kind).
package app.media;

public class EventAction {
    public final int kind;

    public EventAction(int kind) {
        this.kind = kind;
    }
}
