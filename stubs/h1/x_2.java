// Stand-in for CameraX EncoderImpl (o: hands on an input time and gives the pending result).
package h1;

public class x_2 {
    public Long lastTimeUs;

    public Object o(Long timeUs) {
        lastTimeUs = timeUs;
        return null;
    }
}
