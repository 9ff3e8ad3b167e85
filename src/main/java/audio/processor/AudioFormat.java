/*
 * Immutable triple of sample rate, channel count and encoding. toString lists all three.
 */
package audio.processor;

public final class AudioFormat {
    /**
     * NOT_SET marks an unknown format with -1 in every field.
     */
    public static final AudioFormat NOT_SET = new AudioFormat(-1, -1, -1);
    public final int sampleRate;
    public final int channelCount;
    public final int encoding;

    public AudioFormat(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
    }

    @Override
    public final String toString() {
        return "AudioFormat[sampleRate=" + this.sampleRate + ", channelCount=" + this.channelCount + ", encoding=" + this.encoding + "]";
    }
}
