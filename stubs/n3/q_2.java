// Stand-in for media3's ExtractorOutput (u: track, l: seek map, i: tracks ended).
package n3;

public interface q_2 {
    h0_2 u(int id, int type);

    void l(a0_2 seekMap);

    void i();
}
