// Stand-in for media3 RtspPlaybackException (the error handed to the RTSP client; the package is R8's).
package androidx.datastore.preferences.protobuf;

public class k_2 extends Exception {
    public k_2(Throwable cause) {
        super(cause);
    }
}
