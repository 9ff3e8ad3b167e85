// Stand-in for media3's RtspMediaPeriod task posted when the tracks have ended (kind 0: finish preparing).
package b3;

public class s_2 implements Runnable {
    public final x_2 period;
    public final int kind;

    public s_2(x_2 period, int kind) {
        this.period = period;
        this.kind = kind;
    }

    @Override
    public void run() {}
}
