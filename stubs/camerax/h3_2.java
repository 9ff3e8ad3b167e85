// Stand-in for camera-pipe-integration UseCaseManager (k lock, w the running jobs).
package camerax;

import java.util.HashSet;
import java.util.Set;

public class h3_2 {
    public final Object k = new Object();
    public final Set<Object> w = new HashSet<>();
}
