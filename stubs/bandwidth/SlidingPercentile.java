// Stand-in for media3 SlidingPercentile (samples and indexes).
package bandwidth;

import java.util.ArrayList;

public class SlidingPercentile {
    public final ArrayList<Object> samples = new ArrayList<>();
    public int currentIndex = -1;
    public int nextIndex;
    public int totalWeight;
}
