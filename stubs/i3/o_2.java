// Stand-in for media3 track-info factory of a track selection (a).
package i3;

public interface o_2 {
    u5.a1_2 a(int rendererIndex, i2.u0_2 group, int[] supports);
}
