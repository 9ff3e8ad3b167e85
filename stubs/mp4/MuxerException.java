// Stand-in for media3 Muxer.MuxerException.
package mp4;

public class MuxerException extends RuntimeException {
    public MuxerException(String message, Throwable cause) {
        super(message, cause);
    }
}
