// Stand-in for media3 Timeline: here one period per window, the window index being the period's position.
package player;

import java.util.Arrays;
import java.util.List;

public class Timeline {
    public static final Timeline EMPTY = new Timeline();

    private final List<Object> periodUids;

    public Timeline(Object... periodUids) {
        this.periodUids = Arrays.asList(periodUids);
    }

    public boolean isEmpty() {
        return periodUids.isEmpty();
    }

    public PeriodQueue getPeriod(Object periodUid, PeriodQueue period) {
        int index = periodUids.indexOf(periodUid);
        if (index < 0) {
            throw new IllegalArgumentException("unknown period " + periodUid);
        }
        period.windowIndex = index;
        period.positionInWindow = 0;
        return period;
    }
}
