/*
 * Assigns string session ids to media periods and decides which one is current as playback events
 * arrive. periodInfos maps each generated id to its PeriodInfo; currentId names the active one,
 * and lastFinishedSeq holds the window sequence number of the last finished, prepared period.
 * updateCurrent switches the current period and then calls updateInfo, which rejects stale events,
 * marks infos prepared and notifies the MetricsReporter once when the current info starts.
 * findOrCreateInfo is the shared matcher behind all three public synchronized methods.
 */
package app.media;

import source.MediaPeriodId;

import player.PeriodQueue;
import player.TimeoutTask;
import player.Timeline;

import java.util.Collection;
import java.util.HashMap;
import java.util.Random;

import util.LogTags;

import core.IdSupplier;

public final class PeriodIdTracker {
    /**
     * Static, so ids come from one supplier shared by every tracker.
     */
    public static final IdSupplier idSupplier = new IdSupplier(2);
    public static final Random random = new Random();
    public MetricsReporter listener;
    public final TimeoutTask timeoutTask = new TimeoutTask();
    /**
     * Scratch period object filled by timeline lookups and reused between calls.
     */
    public final PeriodQueue period = new PeriodQueue();
    public final HashMap periodInfos = new HashMap();
    public Timeline timeline = Timeline.EMPTY;
    public String currentId;
    /**
     * -1 means no period has finished, so the lowest accepted sequence number starts at 0.
     */
    public long lastFinishedSeq = -1;

    public final void finishPeriod(PeriodInfo periodInfo) {
        long seq = periodInfo.seq;
        // The sequence number is kept only when the period had one and was prepared; currentId is
        // cleared in every case.
        if (seq != -1 && periodInfo.prepared) {
            this.lastFinishedSeq = seq;
        }
        this.currentId = null;
    }

    /**
     * Returns the best existing info for this window and period id, or creates and stores a new
     * one.
     */
    public final PeriodInfo findOrCreateInfo(int windowIndex, MediaPeriodId mediaPeriodId) {
        PeriodInfo periodInfo = null;
        long bestSeq = Long.MAX_VALUE;
        for (PeriodInfo candidate : (Collection<PeriodInfo>) this.periodInfos.values()) {
            long seq = candidate.seq;
            MediaPeriodId candidateId = candidate.mediaPeriodId;
            // A candidate without a sequence number in the same window adopts the event's number
            // if it is not below the minimum: the current info's number, or lastFinishedSeq + 1.
            // Example: lastFinishedSeq 4 and no current info gives 5; a target of 7 is adopted, a
            // target of 3 leaves the candidate at -1.
            if (seq == -1 && windowIndex == candidate.windowIndex && mediaPeriodId != null) {
                long targetSeq = mediaPeriodId.windowSequenceNumber;
                PeriodIdTracker periodIdTracker = candidate.tracker;
                PeriodInfo currentInfo = (PeriodInfo) periodIdTracker.periodInfos.get(periodIdTracker.currentId);
                long minSeq = currentInfo == null ? -1L : currentInfo.seq;
                if (minSeq == -1) {
                    minSeq = periodIdTracker.lastFinishedSeq + 1;
                }
                if (targetSeq >= minSeq) {
                    candidate.seq = targetSeq;
                }
            }
            if (mediaPeriodId != null && (seq = mediaPeriodId.windowSequenceNumber) != -1) {
                // A candidate without a period id matches only a non-ad id with the same sequence
                // number; otherwise the sequence, ad group and ad index must all match.
                boolean equals = candidateId == null ? !mediaPeriodId.isAd() && seq == candidate.seq : seq == candidateId.windowSequenceNumber && mediaPeriodId.adGroupIndex == candidateId.adGroupIndex && mediaPeriodId.adIndexInAdGroup == candidateId.adIndexInAdGroup;
                if (!equals) {
                    continue;
                }
            } else if (windowIndex != candidate.windowIndex) {
                continue;
            }
            long candidateSeq = candidate.seq;
            // Lowest sequence number wins; a candidate still at -1 always replaces the current
            // pick, and on equal numbers the later one wins only when both have period ids.
            if (candidateSeq == -1 || candidateSeq < bestSeq) {
                periodInfo = candidate;
                bestSeq = candidateSeq;
            } else if (candidateSeq == bestSeq) {
                if (periodInfo.mediaPeriodId != null && candidateId != null) {
                    periodInfo = candidate;
                }
            }
        }
        if (periodInfo != null) {
            return periodInfo;
        }
        String newId = (String) idSupplier.get();
        PeriodInfo created = new PeriodInfo(this, newId, windowIndex, mediaPeriodId);
        this.periodInfos.put(newId, created);
        return created;
    }

    /**
     * Ignores events on an empty timeline.
     */
    public final synchronized void updateInfo(EventTime eventTime) {
        if (eventTime.timeline.isEmpty()) {
            return;
        }
        MediaPeriodId mediaPeriodId = eventTime.mediaPeriodId;
        if (mediaPeriodId != null) {
            long seq = mediaPeriodId.windowSequenceNumber;
            if (seq != -1) {
                PeriodInfo currentInfo = (PeriodInfo) this.periodInfos.get(this.currentId);
                long minSeq = currentInfo != null ? currentInfo.seq : -1L;
                if (minSeq == -1) {
                    minSeq = this.lastFinishedSeq + 1;
                }
                // Events for a sequence number below the minimum belong to periods already passed
                // and are dropped.
                if (seq < minSeq) {
                    return;
                }
            }
            PeriodInfo periodInfo = (PeriodInfo) this.periodInfos.get(this.currentId);
            // While the current info has no sequence number, events from another window are
            // ignored.
            if (periodInfo != null && periodInfo.seq == -1 && periodInfo.windowIndex != eventTime.windowIndex) {
                return;
            }
        }
        PeriodInfo info = findOrCreateInfo(eventTime.windowIndex, eventTime.mediaPeriodId);
        // The first matched info becomes current only when no period is current yet.
        if (this.currentId == null) {
            this.currentId = info.id;
        }
        if (mediaPeriodId != null && mediaPeriodId.isAd()) {
            // For an ad event, an info keyed by the period uid, sequence and ad group index is
            // created or found and marked prepared.
            PeriodInfo adInfo = findOrCreateInfo(eventTime.windowIndex, new MediaPeriodId(mediaPeriodId.periodUid, mediaPeriodId.windowSequenceNumber, mediaPeriodId.adGroupIndex));
            if (!adInfo.prepared) {
                adInfo.prepared = true;
                Timeline timeline = eventTime.timeline;
                timeline.getPeriod(mediaPeriodId.periodUid, this.period);
                this.period.getAdGroupTime(eventTime.mediaPeriodId.adGroupIndex);
                long time = LogTags.toTime(0L);
                long time2 = LogTags.toTime(this.period.positionInWindow) + time;
                Math.max(0L, time2);
            }
        }
        if (!info.prepared) {
            info.prepared = true;
        }
        // Fires onPeriodChanged at most once per info, and only for the current one.
        if (info.id.equals(this.currentId) && !info.started) {
            info.started = true;
            this.listener.onPeriodChanged(eventTime, info.id);
        }
    }

    public final synchronized String getPeriodId(Timeline timeline, MediaPeriodId mediaPeriodId) {
        // The window index comes from the timeline's period for this uid, written into the shared
        // scratch period.
        return findOrCreateInfo(timeline.getPeriod(mediaPeriodId.periodUid, this.period).windowIndex, mediaPeriodId).id;
    }

    public final synchronized void updateCurrent(EventTime eventTime) {
        Timeline timeline = eventTime.timeline;
        int windowIndex = eventTime.windowIndex;
        MediaPeriodId mediaPeriodId = eventTime.mediaPeriodId;
        boolean empty = timeline.isEmpty();
        String previousId = this.currentId;
        if (empty) {
            // An empty timeline ends the current period, if any, and leaves no period current.
            if (previousId != null) {
                finishPeriod((PeriodInfo) this.periodInfos.get(previousId));
                return;
            }
            return;
        }
        PeriodInfo previousInfo = (PeriodInfo) this.periodInfos.get(previousId);
        PeriodInfo info = findOrCreateInfo(windowIndex, mediaPeriodId);
        // The matched info becomes current before updateInfo, so updateInfo treats it as current
        // and may start it.
        this.currentId = info.id;
        updateInfo(eventTime);
        if (mediaPeriodId == null || !mediaPeriodId.isAd()) {
            return;
        }
        long seq = mediaPeriodId.windowSequenceNumber;
        // Returns early when the previous info was this same ad, with equal sequence, ad group and
        // ad index.
        if (previousInfo != null && previousInfo.seq == seq) {
            MediaPeriodId previousPeriodId = previousInfo.mediaPeriodId;
            if (previousPeriodId != null && previousPeriodId.adGroupIndex == mediaPeriodId.adGroupIndex && previousPeriodId.adIndexInAdGroup == mediaPeriodId.adIndexInAdGroup) {
                return;
            }
        }
        // Otherwise ensures an info exists for the content period, keyed by the period uid and
        // sequence number without ad indexes.
        findOrCreateInfo(windowIndex, new MediaPeriodId(mediaPeriodId.periodUid, seq));
    }
}
