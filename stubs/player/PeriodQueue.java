// Stand-in for media3 Timeline.Period (the scratch period a timeline fills in); periods here have no ad groups.
package player;

public final class PeriodQueue {
    public int windowIndex;
    public long positionInWindow;
    public long[] adGroupTimes = new long[0];

    public long getAdGroupTime(int adGroupIndex) {
        return adGroupTimes[adGroupIndex];
    }
}
