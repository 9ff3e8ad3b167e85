// Stand-in for media3 SeiReader-style consumer of timed SEI payloads (d).
package m2;

public interface x_2 {
    void d(long timeUs, l2.v_2 buffer);
}
