/*
 * Declares the per-sample-format operations a time-stretch driver needs: period search, input
 * reading and clearing, averaging, overlap-add, rate interpolation and output writing. Separate
 * capacity methods grow the input, output and overlap buffers. The three buffer getters return
 * Object, so the array type is left to each implementation.
 */
package audio.processor;

import java.nio.ByteBuffer;

/**
 * The sample-format-specific buffer operations the time-stretch driver calls. Positions are in
 * frames unless a parameter says otherwise.
 */
public interface StretchBuffers {
    int findBestPeriod(int position, int minPeriod, int maxPeriod);

    /**
     * Takes a byte count, unlike the frame counts used elsewhere here.
     */
    void readFloats(int byteCount, ByteBuffer byteBuffer);

    void writeOutput(int frameCount, ByteBuffer byteBuffer);

    void ensureOutputCapacity(int additionalFrames);

    void interpolateFrame(int position, long oldSampleRate, long newSampleRate);

    void clearInput(int sampleIndex, int frameCount);

    void flush();

    void ensureInputCapacity(int additionalFrames);

    void saveAverage();

    void ensureOverlapCapacity(int additionalFrames);

    int getBytesPerSample();

    int findPeriodInAverage(int minPeriod, int maxPeriod);

    void overlapAdd(int frameCount, int channelCount, int outputPosition, int rampDownPosition, int rampUpPosition);

    void computeAverageAmplitude(int position, int skip);

    boolean isPreviousPeriodBetter();

    Object getInputBuffer();

    Object getOutputBuffer();

    Object getOverlapBuffer();
}
