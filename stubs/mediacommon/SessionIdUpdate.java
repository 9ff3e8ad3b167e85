// Stand-in for media3 audio-session-id update lambda.
package mediacommon;

/**
 * Only holds its arguments; run does nothing here.
 */
public class SessionIdUpdate implements Runnable {
    public final Object guard;
    public final Integer sessionId;
    public final int kind;

    public SessionIdUpdate(Object guard, Integer sessionId, int kind) {
        this.guard = guard;
        this.sessionId = sessionId;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
