// Stands in for CameraX VideoEncoderInfoImpl; c is its default encoder-info finder.
package h1;

public class e0_2 {
    public static final e0_2 c = new e0_2();
}
