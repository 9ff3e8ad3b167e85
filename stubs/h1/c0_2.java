// Stand-in for CameraX's EncoderInfo source: c gives the encoder's info.
package h1;

public class c0_2 {
    public Object info;

    public Object c() {
        return info;
    }
}
