// Stand-in for CameraX's resolved audio sample rates (a: capture, b: encode).
package g1;

public class b_2 {
    public final int a;
    public final int b;

    public b_2(int captureRate, int encodeRate) {
        this.a = captureRate;
        this.b = encodeRate;
    }
}
