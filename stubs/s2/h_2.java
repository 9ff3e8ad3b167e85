// Stand-in for media3 SeekMap (seekable, seek points).
package s2;

public interface h_2 {
    boolean s();

    t2.j_2 p(long timeUs);
}
