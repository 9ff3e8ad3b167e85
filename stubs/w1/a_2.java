// Stand-in for androidx.core font failure callback lambda (callback, reason).
package w1;

public class a_2 implements Runnable {
    public final Object callback;
    public final int reason;

    public a_2(Object callback, int reason) {
        this.callback = callback;
        this.reason = reason;
    }

    @Override
    public void run() {
    }
}
