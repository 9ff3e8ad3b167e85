// Stand-in for androidx.core font request callback (font loaded).
package text;

import android.graphics.Typeface;

public class CaptureConfig {
    public Typeface typeface;

    public void onFontLoaded(Typeface typeface) {
        this.typeface = typeface;
    }
}
