/*
 * Tests the configure, queue and drain cycle of BaseAudioProcessor and how AudioProcessorChain
 * pumps data through its active stages, using a processor that adds a constant to every byte. A
 * delta of 0 makes onConfigure return NOT_SET, which marks the stage inactive. An inactive stage
 * throws if it is fed, so the chain must skip it.
 */
package audio.processor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import collect.AudioProcessorList;
import java.nio.ByteBuffer;
import org.junit.Test;

public class AudioProcessorTest {
    private static final AudioFormat PCM = new AudioFormat(8000, 1, 3);

    /** Adds a fixed amount to every byte; inactive when delta is 0. */
    private static final class AddProcessor extends BaseAudioProcessor {
        private final int delta;

        AddProcessor(int delta) {
            this.delta = delta;
        }

        @Override
        public AudioFormat onConfigure(AudioFormat audioFormat) {
            return delta == 0 ? AudioFormat.NOT_SET : audioFormat;
        }

        @Override
        public void queueInput(ByteBuffer input) {
            if (delta == 0) {
                throw new AssertionError("inactive stage was fed");
            }
            // Empty input produces no output buffer.
            if (!input.hasRemaining()) {
                return;
            }
            // Takes an output buffer sized to the input, fills it and flips it so getOutput hands
            // it out ready to read.
            ByteBuffer out = replaceOutputBuffer(input.remaining());
            while (input.hasRemaining()) {
                out.put((byte) (input.get() + delta));
            }
            out.flip();
        }
    }

    private static byte[] drain(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return bytes;
    }

    @Test
    public void processorIsConfiguredFedAndDrainedToItsEnd() throws Exception {
        AddProcessor processor = new AddProcessor(1);
        assertSame(PCM, processor.configure(PCM));
        processor.flush();
        processor.queueInput(ByteBuffer.wrap(new byte[] {1, 2, 3}));
        processor.queueEndOfStream();
        // After end of stream, the processor is not ended while output is pending; it ends only
        // once that output has been taken and getOutput returns the empty buffer.
        assertFalse(processor.isEnded());
        assertArrayEquals(new byte[] {2, 3, 4}, drain(processor.getOutput()));
        assertSame(AudioProcessor.EMPTY_BUFFER, processor.getOutput());
        assertTrue(processor.isEnded());
    }

    @Test
    public void chainFlushesAndPumpsThroughActiveStagesOnly() throws Exception {
        AddProcessor first = new AddProcessor(1);
        AddProcessor inactive = new AddProcessor(0);
        AddProcessor last = new AddProcessor(10);
        first.configure(PCM);
        assertSame(AudioFormat.NOT_SET, inactive.configure(PCM));
        last.configure(PCM);
        // Output left over from before the flush must not leak into the chain.
        first.queueInput(ByteBuffer.wrap(new byte[] {99}));

        AudioProcessorChain chain = new AudioProcessorChain(new AudioProcessorList(first, inactive, last));
        chain.initialize();
        assertTrue(chain.hasOutput());
        // Two of the three stages are active; the stage configured to NOT_SET is left out.
        assertEquals(2, chain.activeProcessors.size());
        // initialize flushes the stages, so the byte 99 queued earlier does not appear in the
        // first stage's output.
        assertFalse(chain.outputBuffers[0].hasRemaining());

        ByteBuffer input = ByteBuffer.wrap(new byte[] {1, 2, 3});
        chain.queueInput(input);
        // The chain consumes all of the input.
        assertFalse(input.hasRemaining());
        // Each byte passes +1 and then +10 with the inactive stage skipped, so 1 becomes 12;
        // output buffer 1 belongs to the second active stage.
        assertArrayEquals(new byte[] {12, 13, 14}, drain(chain.outputBuffers[1]));
    }
}
