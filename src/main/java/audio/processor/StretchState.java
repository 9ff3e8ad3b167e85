package audio.processor;

/**
 * The time-stretch state that the buffer operations read: frame counts and rate positions.
 */
public final class StretchState {
    public int maxRequiredFrameCount;
    public int channelCount;
    public int inputFrameCount;
    public int outputFrameCount;
    public int pitchFrameCount;
    public int newRatePosition;
    public int oldRatePosition;
    public int previousPeriod;
}
