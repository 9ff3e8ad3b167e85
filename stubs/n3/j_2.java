// Stand-in for media3 BinarySearchSeeker.TimestampSeeker (e searches, h resets).
package n3;

public interface j_2 {
    i_2 e(p_2 input, long targetTimeUs);

    void h();
}
