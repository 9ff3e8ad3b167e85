/*
 * Shared base for audio processors that tracks the input format, output format and pending output.
 * Subclasses supply onConfigure to decide the output format, and may hook flush, end of stream and
 * reset. A processor is active only while onConfigure returned something other than NOT_SET.
 * Output is handed out once per getOutput call, after which EMPTY_BUFFER stands for "nothing
 * pending". Subclasses obtain a reusable output buffer through replaceOutputBuffer.
 */
package audio.processor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements AudioProcessor {
    /**
     * Reusable direct buffer that backs outputBuffer. It survives flush and is dropped only by
     * reset.
     */
    public ByteBuffer buffer;
    public AudioFormat inputAudioFormat;
    public boolean inputEnded;
    public AudioFormat outputAudioFormat;
    public ByteBuffer outputBuffer;
    /**
     * Copies of the formats taken at the last flush; reset returns them to NOT_SET.
     */
    public AudioFormat flushedInputAudioFormat;
    public AudioFormat flushedOutputAudioFormat;

    public BaseAudioProcessor() {
        ByteBuffer byteBuffer = AudioProcessor.EMPTY_BUFFER;
        this.outputBuffer = byteBuffer;
        this.buffer = byteBuffer;
        AudioFormat audioFormat = AudioFormat.NOT_SET;
        this.inputAudioFormat = audioFormat;
        this.outputAudioFormat = audioFormat;
        this.flushedInputAudioFormat = audioFormat;
        this.flushedOutputAudioFormat = audioFormat;
    }

    @Override
    public boolean isActive() {
        return this.outputAudioFormat != AudioFormat.NOT_SET;
    }

    @Override
    public boolean isEnded() {
        // Ended requires both a queued end of stream and that the last output was already
        // collected. Identity with EMPTY_BUFFER is what marks "collected".
        return this.inputEnded && this.outputBuffer == AudioProcessor.EMPTY_BUFFER;
    }

    @Override
    public ByteBuffer getOutput() {
        // Handing the buffer over and swapping in EMPTY_BUFFER means a second call without new
        // processing returns no data.
        ByteBuffer byteBuffer = this.outputBuffer;
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        return byteBuffer;
    }

    @Override
    public final void queueEndOfStream() {
        this.inputEnded = true;
        onQueueEndOfStream();
    }

    @Override
    public final AudioFormat configure(AudioFormat audioFormat) throws UnhandledAudioFormatException {
        this.inputAudioFormat = audioFormat;
        this.outputAudioFormat = onConfigure(audioFormat);
        // A subclass that answers NOT_SET makes the processor inactive, and callers then see
        // NOT_SET instead of a format.
        return isActive() ? this.outputAudioFormat : AudioFormat.NOT_SET;
    }

    @Override
    public final void flush() {
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        this.inputEnded = false;
        this.flushedInputAudioFormat = this.inputAudioFormat;
        this.flushedOutputAudioFormat = this.outputAudioFormat;
        onFlush();
    }

    public void onFlush() {
    }

    public void onQueueEndOfStream() {
    }

    public void onReset() {
    }

    /**
     * Reuses the existing buffer when it is large enough. clear only resets position and limit, so
     * old bytes remain until overwritten. Otherwise it allocates a new direct buffer in native
     * order. Either way the buffer becomes the pending output.
     */
    public final ByteBuffer replaceOutputBuffer(int size) {
        if (this.buffer.capacity() < size) {
            this.buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) this.buffer).clear();
        }
        ByteBuffer byteBuffer = this.buffer;
        this.outputBuffer = byteBuffer;
        return byteBuffer;
    }

    @Override
    public final void reset() {
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        this.inputEnded = false;
        this.buffer = AudioProcessor.EMPTY_BUFFER;
        AudioFormat audioFormat = AudioFormat.NOT_SET;
        this.inputAudioFormat = audioFormat;
        this.outputAudioFormat = audioFormat;
        this.flushedInputAudioFormat = audioFormat;
        this.flushedOutputAudioFormat = audioFormat;
        onReset();
    }

    public abstract AudioFormat onConfigure(AudioFormat audioFormat) throws UnhandledAudioFormatException;
}
