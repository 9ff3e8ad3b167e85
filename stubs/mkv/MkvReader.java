// Stand-in for media3's MatroskaExtractor state: the fields and helpers its element callbacks use.
package mkv;

import android.util.SparseArray;
import common.ContentParseException;
import extract.ExtractorOutput;
import extract.ExtractorSource;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import media.ParsableBytes;

/**
 * Holds the parser state that the Matroska element callbacks read and write. Sample bytes are
 * gathered in sampleData, and each committed sample is kept as a row in samples rather than being
 * sent to a track output. Timecodes are scaled to microseconds only after timecodeScale is set.
 */
public class MkvReader {
    public final VarintReader varintReader = new VarintReader();
    public final SparseArray tracks = new SparseArray();
    public final ParsableBytes seekIdScratch = new ParsableBytes(4);
    public final ParsableBytes scratch = new ParsableBytes(4);
    public final ParsableBytes blockAdditionalData = new ParsableBytes(0);
    public ExtractorOutput output;
    public MkvTrack currentTrack;

    public int blockState;
    public int blockTrackNumber;
    public int blockTrackNumberLength;
    public int blockSampleCount;
    public int blockFlags;
    public int blockSampleIndex;
    public int seekEntryId = -1;
    public int blockAdditionalId;
    public int cueTrackNumber;
    public int[] blockSampleSizes;
    public long blockDurationUs;
    public long clusterTimecodeUs = -9223372036854775807L;
    public long blockTimeUs;
    public long cueRelativePosition;
    public long cueClusterPosition;
    public long cueTimeUs;
    public long timecodeScale = -9223372036854775807L;
    public long seekEntryPosition = -1L;
    public long segmentContentPosition = -1L;
    public long segmentContentSize = -1L;
    public long blockGroupDiscardPaddingNs;
    public long cuesContentPosition = -1L;
    public long durationUs = -9223372036854775807L;
    public boolean sentSeekMap;
    public boolean blockHasReferenceBlock;
    public boolean isWebm;
    public boolean seekForCues;
    public boolean seekForCuesEnabled = true;
    public boolean seekForCuesPending;

    /** Sample bytes written so far, and one {timeUs, flags, size, offset, track number} row per committed sample. */
    public final ByteArrayOutputStream sampleData = new ByteArrayOutputStream();
    public final ArrayList<long[]> samples = new ArrayList<>();

    public void readScratch(ExtractorSource input, int requiredLength) throws ContentParseException {
        if (scratch.limit >= requiredLength) {
            return;
        }
        if (scratch.data.length < requiredLength) {
            byte[] grown = new byte[Math.max(scratch.data.length * 2, requiredLength)];
            System.arraycopy(scratch.data, 0, grown, 0, scratch.limit);
            scratch.data = grown;
        }
        input.readFully(scratch.data, scratch.limit, requiredLength - scratch.limit);
        scratch.limit = requiredLength;
    }

    public long scaleTimecodeToUs(long unscaledTimecode) throws ContentParseException {
        if (timecodeScale == -9223372036854775807L) {
            throw ContentParseException.malformedContainer(null, "Can't scale timecode prior to timecodeScale being set.");
        }
        return unscaledTimecode * timecodeScale / 1000L;
    }

    /**
     * Copies size raw bytes into sampleData and returns size, ignoring track and isBlockGroup;
     * media3 also handles encryption, stripped header bytes and NAL length rewriting here.
     */
    public int writeSampleData(ExtractorSource input, MkvTrack track, int size, boolean isBlockGroup) throws ContentParseException {
        byte[] sample = new byte[size];
        input.readFully(sample, 0, size);
        sampleData.write(sample, 0, size);
        return size;
    }

    /**
     * Records a row where media3 passes the sample metadata to the track's output.
     */
    public void commitSample(MkvTrack track, long timeUs, int flags, int size, int offset) {
        samples.add(new long[] {timeUs, flags, size, offset, track.number});
    }

    public void assertInTrackEntry(int id) throws ContentParseException {
        if (currentTrack == null) {
            throw ContentParseException.malformedContainer(null, "Element " + id + " must be in a TrackEntry");
        }
    }

    public void assertInCues(int id) throws ContentParseException {
        if (!seekForCues) {
            throw ContentParseException.malformedContainer(null, "Element " + id + " must be in a Cues");
        }
    }
}
