// Stand-in for a CameraX lambda that closes a surface output.
package t0;

public class d implements Runnable {
    public final int kind;
    public final p_2 output;

    public d(int kind, p_2 output) {
        this.kind = kind;
        this.output = output;
    }

    @Override
    public void run() {
        output.close();
    }
}
