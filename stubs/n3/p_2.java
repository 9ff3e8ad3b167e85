// Stand-in for media3 ExtractorInput (position, length, D peeks bytes).
package n3;

public interface p_2 {
    long getPosition();

    long getLength();

    void D(byte[] target, int offset, int length);
}
