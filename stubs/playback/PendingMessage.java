// Stand-in for media3 PlayerMessage (target, type, payload, processed).
package playback;

public class PendingMessage {
    public Target target;
    public int type;
    public Object payload;
    public boolean processed;

    public void markProcessed(boolean processed) {
        this.processed = processed;
    }

    public interface Target {
        void handle(int type, Object payload) throws PlaybackError;
    }
}
