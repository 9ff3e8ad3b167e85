/*
 * Checks the orderings MultiKeyComparator provides, chosen by the integer given to its
 * constructor. Kind 0 orders sizes against a rectangle, kind 1 truncates a score function to an
 * int, kind 2 orders codec entries by the class each wraps, and kind 3 sorts by a ranker in
 * descending order. The list-sorting tests pass the comparator to List.sort, so its results must
 * be consistent across calls.
 */
package app.camera.pipeline;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.media.MediaCodec;
import android.util.Size;

import codec.UnsupportedCodecMarker;
import core.CodecInfoEntry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import platform.CodecCompatChecker;
import camera.CodecRequestState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MultiKeyComparatorTest {

    @Test
    public void sizesSortByDistanceToTheActiveRect() {
        Size uhd = new Size(3840, 2160);
        Size full = new Size(4000, 3000);
        Size vga = new Size(640, 480);
        List<Size> sizes = new ArrayList<>(Arrays.asList(vga, uhd, full));

        // Against a 4000x3000 rectangle, 4000x3000 matches exactly, 3840x2160 differs by 160 and
        // 840, and 640x480 differs by 3360 and 2520. Closest first gives full, uhd, vga.
        sizes.sort(new MultiKeyComparator(0, new Rect(0, 0, 4000, 3000)));

        assertEquals(Arrays.asList(full, uhd, vga), sizes);
    }

    @Test
    public void scoreFunctionResultIsTruncatedToAnInt() {
        MultiKeyComparator comparator = new MultiKeyComparator(1, (scoring.ScoreFunction) (a, b) -> ((Integer) a - (Integer) b) / 4.0);

        // (9 - 3) / 4.0 = 1.5 becomes 1.
        assertEquals(1, comparator.compare(9, 3));
        // (3 - 5) / 4.0 = -0.5 becomes 0, so the cast truncates toward zero; flooring would give
        // -1.
        assertEquals(0, comparator.compare(3, 5));
    }

    @Test
    public void previewSurfacesComeFirstAndEncoderSurfacesLast() {
        CodecInfoEntry encoder = new CodecInfoEntry(MediaCodec.class);
        CodecInfoEntry other = new CodecInfoEntry(Object.class);
        CodecInfoEntry preview = new CodecInfoEntry(CodecRequestState.class);
        CodecInfoEntry marker = new CodecInfoEntry(UnsupportedCodecMarker.class);
        List<CodecInfoEntry> entries = new ArrayList<>(Arrays.asList(encoder, other, preview, marker));

        // Kind 2 sorts by the class inside each entry: CodecRequestState first,
        // UnsupportedCodecMarker next, other classes after them, MediaCodec last. The entries
        // start out in a different order so that each position is forced by the comparator.
        entries.sort(new MultiKeyComparator(2, new CodecCompatChecker()));

        assertEquals(Arrays.asList(preview, marker, other, encoder), entries);
    }

    @Test
    public void defaultKindSortsByDescendingRank() {
        List<String> words = new ArrayList<>(Arrays.asList("bb", "a", "cccc"));

        // The lengths are 2, 1 and 4, so a descending sort gives 4, 2, 1.
        words.sort(new MultiKeyComparator(3, (ranking.ValueRanker) value -> ((String) value).length()));

        assertEquals(Arrays.asList("cccc", "bb", "a"), words);
    }
}
