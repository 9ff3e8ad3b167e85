// Stand-in for media3 TsExtractor (readers h by PID, remaining PMT count n, mode a).
package u4;

import android.util.SparseArray;

public class d0_2 {
    public final SparseArray<Object> h = new SparseArray<>();
    public int n;
    public int a;
}
