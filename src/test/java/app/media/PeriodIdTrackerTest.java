/*
 * Tests PeriodIdTracker, which hands out a string id for each timeline window and sequence number
 * and reports the current one through its listener's activePeriodId. Ids are compared only for
 * equality, never by their text. The tests cover reuse and distinction of ids, an entry made
 * without a MediaPeriodId, holding back a report until its period is current, dropping events
 * older than a finished period, and updateCurrent locking on the tracker.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import player.Timeline;
import source.MediaPeriodId;

public class PeriodIdTrackerTest {
    private final Timeline timeline = new Timeline("p0", "p1");

    @Test
    public void handsOutOneIdPerWindowAndSequence() {
        PeriodIdTracker tracker = new PeriodIdTracker();
        String first = tracker.getPeriodId(timeline, new MediaPeriodId("p0", 0));
        assertEquals(first, tracker.getPeriodId(timeline, new MediaPeriodId("p0", 0)));
        assertNotEquals(first, tracker.getPeriodId(timeline, new MediaPeriodId("p1", 1)));
        // The same window with another sequence number gets a new id, so both the window and the
        // sequence number select the id.
        assertNotEquals(first, tracker.getPeriodId(timeline, new MediaPeriodId("p0", 2)));
    }

    @Test
    public void entryWithoutSequenceTakesTheFirstSequenceOfItsWindow() {
        PeriodIdTracker tracker = new PeriodIdTracker();
        tracker.listener = new MetricsReporter();
        // The event has no MediaPeriodId, so the entry for window 0 has no sequence number yet.
        tracker.updateInfo(new EventTime(timeline, 0, null));
        String current = tracker.listener.activePeriodId;
        // The first sequence asked for in window 0, here 3, takes over that entry's id; sequence 4
        // then gets a new one.
        assertEquals(current, tracker.getPeriodId(timeline, new MediaPeriodId("p0", 3)));
        assertNotEquals(current, tracker.getPeriodId(timeline, new MediaPeriodId("p0", 4)));
    }

    @Test
    public void reportsEachPeriodOnceWhenCurrentAndDropsStaleEvents() {
        PeriodIdTracker tracker = new PeriodIdTracker();
        tracker.listener = new MetricsReporter();
        tracker.updateInfo(new EventTime(timeline, 0, new MediaPeriodId("p0", 0)));
        String p0 = tracker.getPeriodId(timeline, new MediaPeriodId("p0", 0));
        assertEquals(p0, tracker.listener.activePeriodId);

        // An event of the next period is recorded but not reported until that period is current.
        tracker.updateInfo(new EventTime(timeline, 1, new MediaPeriodId("p1", 1)));
        assertEquals(p0, tracker.listener.activePeriodId);
        tracker.updateCurrent(new EventTime(timeline, 1, new MediaPeriodId("p1", 1)));
        assertEquals(tracker.getPeriodId(timeline, new MediaPeriodId("p1", 1)), tracker.listener.activePeriodId);

        // After the timeline empties, events older than the finished period create no entry.
        tracker.updateCurrent(new EventTime(Timeline.EMPTY, 0, null));
        assertNull(tracker.currentId);
        // The entry count is taken before a stale event and compared after it.
        int entries = tracker.periodInfos.size();
        tracker.updateInfo(new EventTime(timeline, 0, new MediaPeriodId("p0", 0)));
        assertEquals(entries, tracker.periodInfos.size());
        assertNull(tracker.currentId);
    }

    @Test
    public void updateCurrentWaitsForTheTrackersLock() throws Exception {
        PeriodIdTracker tracker = new PeriodIdTracker();
        EventTime emptied = new EventTime(Timeline.EMPTY, 0, null);
        Thread mover = new Thread(() -> tracker.updateCurrent(emptied));
        // Holding the tracker's monitor makes the thread block if updateCurrent synchronizes on
        // the tracker.
        synchronized (tracker) {
            mover.start();
            // Polls until the thread has blocked, or has finished if it took no lock, so the
            // assertion fails instead of hanging.
            while (mover.getState() != Thread.State.BLOCKED && mover.getState() != Thread.State.TERMINATED) {
                Thread.sleep(1);
            }
            assertEquals(Thread.State.BLOCKED, mover.getState());
        }
        // Joined only after the monitor is released, so the blocked thread can finish.
        mover.join();
    }
}
