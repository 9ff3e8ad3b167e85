// Stand-in for media3's RTSP session listener (e: session error; r: the media period it serves).
package b3;

public class t_2 {
    public Object r;
    public String lastError;

    public void e(String message, Throwable cause) {
        lastError = message;
    }
}
