// Stand-in for media3 MediaSource.MediaPeriodId (the id of a content or ad period).
package source;

public final class MediaPeriodId {
    public final Object periodUid;
    public final long windowSequenceNumber;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;
    public final int nextAdGroupIndex;

    public MediaPeriodId(Object periodUid, long windowSequenceNumber) {
        this(periodUid, windowSequenceNumber, -1);
    }

    /** A content period id; the int is the index of the next ad group after it. */
    public MediaPeriodId(Object periodUid, long windowSequenceNumber, int nextAdGroupIndex) {
        this.periodUid = periodUid;
        this.windowSequenceNumber = windowSequenceNumber;
        this.adGroupIndex = -1;
        this.adIndexInAdGroup = -1;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }
}
