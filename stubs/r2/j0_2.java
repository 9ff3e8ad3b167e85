// Stand-in for media3 MediaCodecAudioRenderer (its event dispatcher).
package r2;

public class j0_2 {
    public l3.f0_2 X0;
}
