/*
 * Holds the interleaved float sample arrays behind a time-stretch algorithm whose counters and
 * positions live in the shared StretchState. It supplies that algorithm's buffer operations:
 * reading input from bytes and writing output to bytes. It also grows arrays, finds a pitch period
 * by average magnitude difference, and downsamples for that search. Finally, it cross-fades with
 * overlap-add and interpolates frames for rate changes. Frame indices are scaled by channelCount
 * to reach samples. The difference statistics from the latest period search feed
 * isPreviousPeriodBetter through saveAverage.
 */
package audio.processor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.Arrays;

public final class TimeStretchProcessor implements StretchBuffers {
    public double averageDifferenceMax;
    public double averageDifferenceMin;
    public final StretchState state;
    public float[] inputBuffer;
    public float[] outputBuffer;
    public double prevAverageDifference;
    public float[] overlapBuffer;
    public final float[] averageFrames;

    public TimeStretchProcessor(StretchState state) {
        this.state = state;
        // One averaged value per frame, sized for the largest window the period search needs.
        this.averageFrames = new float[state.maxRequiredFrameCount];
        int size = state.maxRequiredFrameCount * state.channelCount;
        this.inputBuffer = new float[size];
        this.outputBuffer = new float[size];
        this.overlapBuffer = new float[size];
    }

    @Override
    public final int findBestPeriod(int position, int minPeriod, int maxPeriod) {
        float[] samples = this.inputBuffer;
        int offset = this.state.channelCount * position;
        double minDiff = 1.0d;
        double maxDiff = 0.0d;
        int bestPeriod = 0;
        int worstPeriod = 255;
        for (int period = minPeriod; period <= maxPeriod; period++) {
            double diff = 0.0d;
            for (int i = 0; i < period; i++) {
                diff += Math.abs(samples[offset + i] - samples[(period + offset) + i]);
            }
            if (bestPeriod * diff < minDiff * period) {
                minDiff = diff;
                bestPeriod = period;
            }
            if (worstPeriod * diff > period * maxDiff) {
                maxDiff = diff;
                worstPeriod = period;
            }
        }
        this.averageDifferenceMin = minDiff / bestPeriod;
        this.averageDifferenceMax = maxDiff / worstPeriod;
        return bestPeriod;
    }

    @Override
    public final void readFloats(int byteCount, ByteBuffer byteBuffer) {
        FloatBuffer asFloatBuffer = byteBuffer.asFloatBuffer();
        float[] samples = this.inputBuffer;
        asFloatBuffer.get(samples, this.state.inputFrameCount * this.state.channelCount, byteCount / Float.BYTES);
        ((Buffer) byteBuffer).position(byteBuffer.position() + byteCount);
    }

    @Override
    public final void writeOutput(int frameCount, ByteBuffer byteBuffer) {
        FloatBuffer asFloatBuffer = byteBuffer.asFloatBuffer();
        float[] samples = this.outputBuffer;
        asFloatBuffer.put(samples, 0, frameCount * this.state.channelCount);
        ((Buffer) byteBuffer).position((getBytesPerSample() * frameCount * this.state.channelCount) + byteBuffer.position());
    }

    @Override
    public final void ensureOutputCapacity(int additionalFrames) {
        this.outputBuffer = ensureCapacity(this.outputBuffer, this.state.outputFrameCount, additionalFrames);
    }

    @Override
    public final void interpolateFrame(int position, long oldSampleRate, long newSampleRate) {
        int channelCount = this.state.channelCount;
        for (int channel = 0; channel < channelCount; channel++) {
            int outputIndex = this.state.outputFrameCount * channelCount + channel;
            int inputIndex = position * channelCount + channel;
            float left = this.overlapBuffer[inputIndex];
            float right = this.overlapBuffer[inputIndex + channelCount];
            long newPosition = this.state.newRatePosition * oldSampleRate;
            int oldRatePosition = this.state.oldRatePosition;
            long rightPosition = (oldRatePosition + 1) * newSampleRate;
            long ratio = rightPosition - newPosition;
            long width = rightPosition - oldRatePosition * newSampleRate;
            this.outputBuffer[outputIndex] = ((width - ratio) * right + ratio * left) / width;
        }
    }

    @Override
    public final void clearInput(int sampleIndex, int frameCount) {
        for (int i = 0; i < this.state.channelCount * frameCount; i++) {
            this.inputBuffer[sampleIndex + i] = 0.0f;
        }
    }

    @Override
    public final void flush() {
        this.prevAverageDifference = 0.0d;
        this.averageDifferenceMin = 0.0d;
        this.averageDifferenceMax = 0.0d;
    }

    @Override
    public final void ensureInputCapacity(int additionalFrames) {
        this.inputBuffer = ensureCapacity(this.inputBuffer, this.state.inputFrameCount, additionalFrames);
    }

    @Override
    public final void saveAverage() {
        this.prevAverageDifference = this.averageDifferenceMin;
    }

    @Override
    public final void ensureOverlapCapacity(int additionalFrames) {
        this.overlapBuffer = ensureCapacity(this.overlapBuffer, this.state.pitchFrameCount, additionalFrames);
    }

    /**
     * Returns the same array when frameCount plus the additional frames already fit. Otherwise it
     * grows to 1.5 times the current frames plus the extra, keeping existing samples. For example,
     * 200 samples in stereo is 100 frames; a need for 110 grows the array to (150+20)*2 = 340.
     */
    public final float[] ensureCapacity(float[] samples, int frameCount, int additionalFrames) {
        int length = samples.length;
        int channelCount = this.state.channelCount;
        int frames = length / channelCount;
        if (frameCount + additionalFrames <= frames) {
            return samples;
        }
        return Arrays.copyOf(samples, (frames * 3 / 2 + additionalFrames) * channelCount);
    }

    @Override
    public final int getBytesPerSample() {
        return Float.BYTES;
    }

    @Override
    public final int findPeriodInAverage(int minPeriod, int maxPeriod) {
        return findBestPeriodIn(this.averageFrames, 0, minPeriod, maxPeriod);
    }

    @Override
    public final void overlapAdd(int frameCount, int channelCount, int outputPosition, int rampDownPosition, int rampUpPosition) {
        float[] output = this.outputBuffer;
        float[] input = this.inputBuffer;
        for (int channel = 0; channel < channelCount; channel++) {
            int outputIndex = outputPosition * channelCount + channel;
            int rampUpIndex = (rampUpPosition * channelCount) + channel;
            int rampDownIndex = (rampDownPosition * channelCount) + channel;
            for (int t = 0; t < frameCount; t++) {
                float length = frameCount;
                output[outputIndex] = ((input[rampDownIndex] * (length - t)) + (input[rampUpIndex] * t)) / length;
                outputIndex += channelCount;
                rampDownIndex += channelCount;
                rampUpIndex += channelCount;
            }
        }
    }

    @Override
    public final void computeAverageAmplitude(int position, int skip) {
        int frames = this.state.maxRequiredFrameCount / skip;
        int samplesPerValue = this.state.channelCount * skip;
        int offset = position * this.state.channelCount;
        for (int i = 0; i < frames; i++) {
            double sum = 0.0d;
            for (int j = 0; j < samplesPerValue; j++) {
                sum += this.inputBuffer[(samplesPerValue * i) + offset + j];
            }
            this.averageFrames[i] = (float) (sum / samplesPerValue);
        }
    }

    @Override
    public final boolean isPreviousPeriodBetter() {
        double minDiff = this.averageDifferenceMin;
        return (minDiff == 0.0d || this.state.previousPeriod == 0 || this.averageDifferenceMax > 3.0d * minDiff || minDiff * 2.0d <= 3.0d * this.prevAverageDifference) ? false : true;
    }

    @Override
    public final Object getInputBuffer() {
        return this.inputBuffer;
    }

    @Override
    public final Object getOutputBuffer() {
        return this.outputBuffer;
    }

    @Override
    public final Object getOverlapBuffer() {
        return this.overlapBuffer;
    }

    /**
     * Same search as findBestPeriod but over a caller-supplied array, used for the downsampled
     * averages; it also overwrites the stored statistics.
     */
    public final int findBestPeriodIn(float[] samples, int position, int minPeriod, int maxPeriod) {
        int offset = this.state.channelCount * position;
        double minDiff = 1.0d;
        int bestPeriod = 0;
        double maxDiff = 0.0d;
        int worstPeriod = 255;
        for (int period = minPeriod; period <= maxPeriod; period++) {
            double diff = 0.0d;
            for (int i = 0; i < period; i++) {
                diff += Math.abs(samples[offset + i] - samples[(offset + period) + i]);
            }
            if (bestPeriod * diff < minDiff * period) {
                bestPeriod = period;
                minDiff = diff;
            }
            if (worstPeriod * diff > period * maxDiff) {
                worstPeriod = period;
                maxDiff = diff;
            }
        }
        this.averageDifferenceMin = minDiff / bestPeriod;
        this.averageDifferenceMax = maxDiff / worstPeriod;
        return bestPeriod;
    }
}
