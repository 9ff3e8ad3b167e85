// Stand-in for CameraX's AudioStream.AudioStreamException.
package d1;

public class f_2 extends Exception {
    public f_2(String message) {
        super(message);
    }
}
