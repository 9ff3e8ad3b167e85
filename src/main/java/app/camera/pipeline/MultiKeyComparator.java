/*
 * Orders objects in one of four ways chosen by kind, with extra supplying the reference value or
 * helper. Sizes are ordered by closeness to a rectangle and pairs by an external score. Codec
 * entries are ordered by the class that owns their descriptor, and anything else by a ranker's
 * value in descending order.
 */
package app.camera.pipeline;

import android.graphics.Rect;
import android.media.MediaCodec;
import android.util.Size;

import codec.UnsupportedCodecMarker;
import core.CodecInfoEntry;
import platform.CodecCompatChecker;
import ranking.ValueRanker;
import scoring.ScoreFunction;
import camera.CodecRequestState;

import java.util.Comparator;

public final class MultiKeyComparator implements Comparator {

    // Selects which comparison compare() applies.
    public final int kind;
    /**
     * Must be a Rect for kind 0, a ScoreFunction for 1, a CodecCompatChecker for 2 and a
     * ValueRanker otherwise.
     */
    public final Object extra;

    public MultiKeyComparator(int kind, Object extra) {
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 0: {
                // Preference: by min difference from activeSize
                Rect activeSize = (Rect) extra;
                Size sa = (Size) a;
                Size sb = (Size) b;
                int dwb = Math.abs(sb.getWidth() - activeSize.width());
                int dhb = Math.abs(sb.getHeight() - activeSize.height());
                int db = dwb + dhb;
                int dwa = Math.abs(sa.getWidth() - activeSize.width());
                int dha = Math.abs(sa.getHeight() - activeSize.height());
                int da = dwa + dha;
                // The smaller width-plus-height distance sorts first. Against 1920x1080, a
                // 1280x720 size scores 1000 and 1920x1088 scores 8, so compare returns 992 and
                // 1920x1088 comes first.
                return da - db;
            }
            case 1: {
                // Delegates to the score function provided as extra
                ScoreFunction scorer = (ScoreFunction) extra;
                // intValue truncates fractional scores toward zero, so a score of 0.7 counts as
                // equal.
                return ((Number) scorer.score(a, b)).intValue();
            }
            case 2: {
                // Category-aware CodecInfoEntry priority comparator
                CodecCompatChecker ctx = (CodecCompatChecker) extra;
                CodecInfoEntry e1 = (CodecInfoEntry) a;
                CodecInfoEntry e2 = (CodecInfoEntry) b;
                int r1;
                Class t1 = e1.descriptor.ownerClass;
                if (t1 == MediaCodec.class) r1 = 2;
                else r1 = (t1 == CodecRequestState.class || t1 == UnsupportedCodecMarker.class) ? 0 : 1;
                int r2;
                Class t2 = e2.descriptor.ownerClass;
                if (t2 == MediaCodec.class) r2 = 2;
                else r2 = (t2 == CodecRequestState.class || t2 == UnsupportedCodecMarker.class) ? 0 : 1;
                return r1 - r2;
            }
            default: {
                // Descending order of the ranker's value.
                ValueRanker ranker = (ValueRanker) extra;
                int v2 = ranker.rank(b);
                int v1 = ranker.rank(a);
                return v2 - v1;
            }
        }
    }
}
