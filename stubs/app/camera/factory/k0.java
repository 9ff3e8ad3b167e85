// Stand-in for media3's RtspRequest (a: uri, b: method, c: headers, d: message body).
package app.camera.factory;

import android.net.Uri;

public class k0 {
    public final Uri a;
    public final int b;
    public final r_2 c;
    public final String d;

    public k0(Uri uri, int method, r_2 headers, String messageBody) {
        this.a = uri;
        this.b = method;
        this.c = headers;
        this.d = messageBody;
    }
}
