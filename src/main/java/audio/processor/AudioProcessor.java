/*
 * Defines the calls a buffer-based audio stage offers: format configuration, input queuing, output
 * retrieval, end-of-stream signaling, flush and reset. EMPTY_BUFFER is a shared zero-capacity
 * direct buffer that stands for "no data".
 */
package audio.processor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface AudioProcessor {
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    AudioFormat configure(AudioFormat audioFormat) throws UnhandledAudioFormatException;

    default long getDurationAfterProcessing(long durationUs) {
        return durationUs;
    }

    void flush();

    ByteBuffer getOutput();

    boolean isActive();

    boolean isEnded();

    void queueEndOfStream();

    void queueInput(ByteBuffer byteBuffer);

    void reset();
}
