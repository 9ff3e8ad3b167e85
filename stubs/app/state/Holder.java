// Stand-in for media3 DefaultAnalyticsCollector.MediaPeriodQueueTracker.
package app.state;

import app.collect.ItemListBase;
import app.player.api.PeriodData;
import app.player.api.PlayerHandle;
import app.player.source.PeriodId;

public class Holder {
    public Object items;
    public Object readingId;
    public Object playingId;
    public Object currentId;
    public Object period;
    public Object timeline;

    /**
     * Returns readingId; media3 matches the player's current period instead.
     */
    public static PeriodId resolve(PlayerHandle player, ItemListBase items, PeriodId readingId, PeriodData period) {
        return readingId;
    }

    public void update(Object timeline) {
        this.timeline = timeline;
    }
}
