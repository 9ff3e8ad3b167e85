/*
 * Exercises three stages of TimeStretchProcessor on small hand-built float signals: period search,
 * overlap-add and rate interpolation. Each test builds a processor from a StretchState that
 * carries only a frame capacity and a channel count. It then loads interleaved samples through
 * readFloats, or writes straight into the processor's buffers, calls one stage directly, and
 * checks the output buffer or the fields that stage sets.
 */
package audio.processor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import org.junit.Test;

public class TimeStretchProcessorTest {
    private static TimeStretchProcessor processor(int frames, int channels) {
        StretchState state = new StretchState();
        state.maxRequiredFrameCount = frames;
        state.channelCount = channels;
        return new TimeStretchProcessor(state);
    }

    /**
     * The floats go in through a float view, which keeps its own position, so the returned byte
     * buffer still sits at 0 and readFloats sees every byte.
     */
    private static ByteBuffer pcm(float... samples) {
        ByteBuffer buffer = ByteBuffer.allocate(samples.length * 4);
        buffer.asFloatBuffer().put(samples);
        return buffer;
    }

    @Test
    public void periodSearchFindsThePeriodOfAPeriodicSignal() {
        TimeStretchProcessor p = processor(64, 1);
        // A sawtooth of 0..9 that repeats every 10 samples, 64 samples long.
        float[] saw = new float[64];
        for (int i = 0; i < saw.length; i++) {
            saw[i] = i % 10;
        }
        ByteBuffer input = pcm(saw);
        // 64 mono frames of 4 bytes each come to 256 bytes, and the position check confirms that
        // all of them were consumed.
        p.readFloats(64 * 4, input);
        assertEquals(256, input.position());

        // 20 fits the signal as well, but the shorter period wins.
        assertEquals(10, p.findBestPeriod(0, 5, 20));
        // An exact period leaves an average difference of zero.
        assertEquals(0.0, p.averageDifferenceMin, 0.0);
        // Down-sampled by 2, the same signal repeats every 5 values.
        p.computeAverageAmplitude(0, 2);
        // The first averaged value is the mean of the samples 0 and 1, which is 0.5.
        assertEquals(0.5f, p.averageFrames[0], 0f);
        assertEquals(5, p.findPeriodInAverage(3, 12));
    }

    @Test
    public void overlapAddRampsBetweenFramesOfEachChannel() {
        TimeStretchProcessor p = processor(4, 2);
        // Interleaved stereo, giving the frames (1,2), (1,2), (3,4) and (3,4).
        p.readFloats(8 * 4, pcm(1, 2, 1, 2, 3, 4, 3, 4));
        p.overlapAdd(2, 2, 1, 0, 2);

        ByteBuffer out = ByteBuffer.allocate(6 * 4);
        // 3 stereo frames come to 6 floats, which is 24 bytes, as the position check shows.
        p.writeOutput(3, out);
        assertEquals(24, out.position());
        float[] written = new float[6];
        out.flip();
        out.asFloatBuffer().get(written);
        // The first frame stays zero, and the third, (2,3), lies halfway between (1,2) and (3,4).
        assertArrayEquals(new float[] {0, 0, 1, 2, 2, 3}, written, 0f);
    }

    @Test
    public void interpolationWeighsNeighboursByRatePosition() {
        TimeStretchProcessor p = processor(4, 1);
        // The buffer is handed out as Object and cast to float[] for this float processor.
        float[] overlap = (float[]) p.getOverlapBuffer();
        overlap[1] = 0;
        overlap[2] = 10;
        p.state.outputFrameCount = 2;
        p.state.oldRatePosition = 0;
        p.state.newRatePosition = 1;
        // Output position 1 at rate 3 lies three quarters of the way to the next input frame at rate 4.
        p.interpolateFrame(1, 3, 4);
        // 0 + 0.75 × (10 − 0) gives 7.5, which lands at index 2, the current outputFrameCount.
        assertEquals(7.5f, ((float[]) p.getOutputBuffer())[2], 0f);
    }
}
