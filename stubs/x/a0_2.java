// Stand-in for camera-pipe camera backends (e the listeners told of each event)
package x;

import java.util.ArrayList;
import java.util.List;

public class a0_2 {
    public final List<jobs.m1_2> e = new ArrayList<>();
}
