// Stand-in for CameraX CameraRepository: a lock, b cameras by id, c cameras being released, d deinit future, e its completer.
package j0;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public class m0_2 {
    public final Object a = new Object();
    public final Map<String, e0_2> b = new LinkedHashMap<>();
    public final Set<e0_2> c = new HashSet<>();
    public ListenableFuture<Object> d;
    public CallbackToFutureAdapter.Completer e;
}
