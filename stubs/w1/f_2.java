// Stand-in for androidx.core FontRequestWorker.TypefaceResult (typeface a, result b).
package w1;

import android.graphics.Typeface;

public class f_2 {
    public Typeface a;
    public int b;
}
