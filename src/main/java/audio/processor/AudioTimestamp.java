/*
 * Immutable non-negative time in microseconds; construction rejects negative values through
 * Preconditions.checkArgument.
 */
package audio.processor;

import app.camerax.Preconditions;

public final class AudioTimestamp {
    public static final AudioTimestamp ZERO = new AudioTimestamp(0);
    public final long timeUs;

    public AudioTimestamp(long timeUs) {
        Preconditions.checkArgument(timeUs >= 0);
        this.timeUs = timeUs;
    }
}
