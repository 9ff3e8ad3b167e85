/*
 * Runs audio through an ordered list of processors, one stage after another. initialize flushes
 * every processor in list order and keeps only the active ones. It also passes a duration through
 * each active stage and sizes outputBuffers to match. queueInput then pumps data: each stage
 * consumes the previous stage's pending output, and the caller's buffer feeds the first stage. End
 * of stream moves down the chain once a stage has ended and its output is drained.
 * activeProcessors and outputBuffers must stay index-aligned, so initialize has to run before
 * queueInput or isEnded.
 */
package audio.processor;

import collect.AudioProcessorList;

import app.camerax.Preconditions;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * activeProcessors keeps list order. outputBuffers holds each one's latest
 * output at the same index.
 */
public final class AudioProcessorChain {
    /**
     * Public flag that this class only ever sets to false; isEnded reports true only after outside
     * code sets it.
     */
    public boolean ended;
    public final ArrayList activeProcessors = new ArrayList();
    public ByteBuffer[] outputBuffers = new ByteBuffer[0];
    public final AudioProcessorList processors;

    public AudioProcessorChain(AudioProcessorList audioProcessorList) {
        this.processors = audioProcessorList;
        this.ended = false;
    }

    /**
     * Rebuilds the active list from scratch on each call, so processors that became inactive drop
     * out and newly active ones join, still in list order.
     */
    public final void initialize() {
        AudioTimestamp audioTimestamp = AudioTimestamp.ZERO;
        activeProcessors.clear();
        int i = 0;
        this.ended = false;
        long durationUs = audioTimestamp.timeUs;
        while (true) {
            AudioProcessorList audioProcessorList = this.processors;
            if (i >= audioProcessorList.size()) {
                break;
            }
            AudioProcessor audioProcessor = (AudioProcessor) audioProcessorList.get(i);
            // Constructing the timestamp checks that the duration is non-negative.
            new AudioTimestamp(durationUs);
            audioProcessor.flush();
            if (audioProcessor.isActive()) {
                // The duration starts at zero and passes only through active stages, so an
                // inactive processor's getDurationAfterProcessing is never consulted.
                durationUs = audioProcessor.getDurationAfterProcessing(durationUs);
                Preconditions.checkState(durationUs >= 0);
                activeProcessors.add(audioProcessor);
            }
            i++;
        }
        // One slot per active stage; each slot starts with whatever that processor currently
        // reports as pending output.
        this.outputBuffers = new ByteBuffer[activeProcessors.size()];
        for (int j = 0; j <= getLastProcessorIndex(); j++) {
            this.outputBuffers[j] = ((AudioProcessor) activeProcessors.get(j)).getOutput();
        }
    }

    public final int getLastProcessorIndex() {
        return this.outputBuffers.length - 1;
    }

    /**
     * Ended means the flag is set, the last stage itself has ended, and the caller has drained its
     * final output buffer.
     */
    public final boolean isEnded() {
        return this.ended && ((AudioProcessor) this.activeProcessors.get(this.outputBuffers.length - 1)).isEnded() && !this.outputBuffers[getLastProcessorIndex()].hasRemaining();
    }

    /**
     * True as soon as at least one processor is active, whether or not any data is pending.
     */
    public final boolean hasOutput() {
        return !this.activeProcessors.isEmpty();
    }

    /**
     * Repeats full passes over the stages until a pass neither consumes input nor produces output.
     * Data queued late in a pass can then still move forward in the next pass, and a single call
     * pushes as much as possible through the chain. The last stage's output stays in outputBuffers
     * for the caller to drain.
     */
    public final void queueInput(ByteBuffer byteBuffer) {
        boolean madeProgress = true;
        while (madeProgress) {
            madeProgress = false;
            for (int i = 0; i <= getLastProcessorIndex(); i++) {
                // A stage runs only once its previous output has been fully taken by the next
                // stage (or, for the last stage, by the caller). This keeps at most one pending
                // buffer per stage.
                if (!this.outputBuffers[i].hasRemaining()) {
                    AudioProcessor audioProcessor = (AudioProcessor) activeProcessors.get(i);
                    if (audioProcessor.isEnded()) {
                        if (!this.outputBuffers[i].hasRemaining() && i < getLastProcessorIndex()) {
                            ((AudioProcessor) activeProcessors.get(i + 1)).queueEndOfStream();
                        }
                    } else {
                        // Stage 0 reads the caller's buffer, or EMPTY_BUFFER once that is
                        // exhausted. Every later stage reads the buffer its predecessor left in
                        // outputBuffers.
                        ByteBuffer input = i > 0 ? this.outputBuffers[i - 1] : byteBuffer.hasRemaining() ? byteBuffer : AudioProcessor.EMPTY_BUFFER;
                        long remaining = input.remaining();
                        audioProcessor.queueInput(input);
                        this.outputBuffers[i] = audioProcessor.getOutput();
                        // Progress counts either bytes taken from the input or non-empty output.
                        // For example, if a stage consumes 0 bytes and outputs nothing, it does
                        // not keep the loop alive.
                        madeProgress |= remaining - input.remaining() > 0 || this.outputBuffers[i].hasRemaining();
                    }
                }
            }
        }
    }

    /**
     * Two chains are equal when they hold the same processor instances in the same order; elements
     * are compared by reference, not with equals.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioProcessorChain)) {
            return false;
        }
        AudioProcessorList otherProcessors = ((AudioProcessorChain) obj).processors;
        AudioProcessorList ownProcessors = this.processors;
        if (ownProcessors.size() != otherProcessors.size()) {
            return false;
        }
        for (int i = 0; i < ownProcessors.size(); i++) {
            if (ownProcessors.get(i) != otherProcessors.get(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.processors.hashCode();
    }
}
