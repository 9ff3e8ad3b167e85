// Stand-in for media3's RtspMediaSource timeline values (B: duration us, C: seekable, D: live, E: placeholder) and x: refresh.
package b3;

public class a0_2 {
    public long B;
    public boolean C;
    public boolean D;
    public boolean E = true;
    public int refreshCount;

    public void x() {
        refreshCount++;
    }
}
