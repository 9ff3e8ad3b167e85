// Stand-in for a media3 state-update lambda (the new value and the kind of update).
package session;

public class ActionCallback {
    public final int value;
    public final int kind;

    public ActionCallback(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
