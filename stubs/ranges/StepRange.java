// Stand-in for kotlin.ranges.IntRange / IntProgression (Kotlin stdlib); the text comes from Kotlin's own classes.
package ranges;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class StepRange {
    public final int first;
    public final int last;
    public final int step;

    public StepRange(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public String toString() {
        return step == 1 ? new IntRange(first, last).toString() : IntProgression.Companion.fromClosedRange(first, last, step).toString();
    }
}
