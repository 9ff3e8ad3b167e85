package app.media;

import source.MediaPeriodId;

/** One entry of a PeriodIdTracker. The id is kept only for ad periods; seq is -1 while unknown. */
public final class PeriodInfo {
    public final PeriodIdTracker tracker;
    public final String id;
    public final int windowIndex;
    public final MediaPeriodId mediaPeriodId;
    public long seq;
    public boolean prepared;
    public boolean started;

    public PeriodInfo(PeriodIdTracker tracker, String id, int windowIndex, MediaPeriodId mediaPeriodId) {
        this.tracker = tracker;
        this.id = id;
        this.windowIndex = windowIndex;
        this.seq = mediaPeriodId == null ? -1 : mediaPeriodId.windowSequenceNumber;
        this.mediaPeriodId = mediaPeriodId != null && mediaPeriodId.isAd() ? mediaPeriodId : null;
    }
}
