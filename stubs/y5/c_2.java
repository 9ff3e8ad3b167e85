// Stand-in for androidx.core font callback lambda (kind, callback, typeface).
package y5;

import android.graphics.Typeface;

public class c_2 implements Runnable {
    public final int kind;
    public final Object callback;
    public final Typeface typeface;

    public c_2(int kind, Object callback, Typeface typeface) {
        this.kind = kind;
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
    }
}
