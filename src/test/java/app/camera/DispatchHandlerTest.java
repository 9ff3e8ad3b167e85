/*
 * Exercises DispatchHandler in several kinds chosen by its first constructor argument: kind 2
 * collects RTSP headers, kind 0 forwards Matroska elements to an MkvReader, kind 16 parses XML
 * resources and kind 10 caches session states. Each test builds its own handler, so no state is
 * shared between cases. The assertions read the handler's payload or the reader's fields directly
 * instead of going through any output API.
 */
package app.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;

import app.camera.coroutine.ActiveState;
import app.camera.coroutine.ErrorState;
import app.camera.coroutine.FailureState;

import collect.LinkedMap;
import common.ContentParseException;
import extract.ExtractorSource;
import holder.MultiValueHolder;
import mkv.MkvReader;
import mkv.MkvTrack;
import source.DataSourceStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchHandlerTest {
    @Test
    public void rtspHeadersAreNormalizedTrimmedAndKeptPerName() {
        // The handler already holds User-Agent and a CSeq of "2" before anything is added, as the
        // expected key order and CSeq list show.
        DispatchHandler headers = new DispatchHandler(2, "Bridebex/1", null);
        headers.addHeader(" cseq ", " 3 ");
        // The line without a colon adds nothing, and the spaces after "content-type:" are trimmed
        // from the value.
        headers.parseHeaders(Arrays.asList("Transport: RTP/AVP;unicast;client_port=5000-5001", "no colon here", "content-type:  text/parameters"));

        // The headers sit in the payload's LinkedMap, whose keySet is expected in first-insertion
        // order.
        LinkedMap map = (LinkedMap) ((MultiValueHolder) headers.payload).map;
        assertEquals(Arrays.asList("User-Agent", "CSeq", "Transport", "Content-Type"), new ArrayList<>(map.keySet()));
        // A repeated name appends to its list rather than replacing it: " cseq " was normalized to
        // CSeq and trimmed to "3" behind the earlier "2".
        assertEquals(Arrays.asList("2", "3"), map.get("CSeq"));
        assertEquals(Arrays.asList("RTP/AVP;unicast;client_port=5000-5001"), map.get("Transport"));
        assertEquals(Arrays.asList("text/parameters"), map.get("Content-Type"));
    }

    /**
     * A minimal ExtractorSource over a byte array. Reads and skips move one shared cursor, and
     * reading past the end throws from System.arraycopy.
     */
    private static ExtractorSource input(byte[] bytes) {
        // A one-element array lets the anonymous class move the cursor, because captured locals
        // must be effectively final.
        int[] position = new int[1];
        return new ExtractorSource() {
            @Override
            public void readFully(byte[] target, int offset, int length) {
                System.arraycopy(bytes, position[0], target, offset, length);
                position[0] += length;
            }

            @Override
            public void skipFully(int length) {
                position[0] += length;
            }
        };
    }

    @Test
    public void matroskaElementsBuildTheTrackAndWriteItsBlocks() throws Exception {
        MkvReader reader = new MkvReader();
        List<Object> seekMaps = new ArrayList<>();
        // Every seek map the reader sends is collected here so that the maps can be counted later.
        reader.output = seekMaps::add;
        DispatchHandler handler = new DispatchHandler(0, reader);

        handler.handleStringElement("webm", 17026);
        handler.handleElementStart(174, 0, 0);
        handler.handleStringElement("V_VP9", 134);
        handler.parseElementValue(1, 215);
        handler.parseElementValue(1, 131);
        handler.parseElementValue(640, 176);
        // The language is asserted as eng although no element set it, so it is the track's default
        // value.
        MkvTrack track = reader.currentTrack;
        assertTrue(track.isWebm);
        assertEquals("V_VP9", track.codecId);
        assertEquals(2, track.type);
        assertEquals(640, track.width);
        assertEquals("eng", track.language);

        // The block below names track 1, so the track is registered under that number before the
        // block is parsed.
        reader.tracks.put(1, track);
        handler.parseElementValue(1_000_000, 2807729);
        handler.parseElementValue(5, 231);
        // SimpleBlock of track 1 at relative timecode 10, key frame, no lacing, 4 bytes of data
        handler.parseBlockElement(163, 8, input(new byte[] {(byte) 0x81, 0, 10, (byte) 0x80, 1, 2, 3, 4}));
        assertArrayEquals(new long[] {15_000, 1, 4, 0, 1}, reader.samples.get(0));
        // The four bytes after the four-byte block header reach sampleData unchanged.
        assertArrayEquals(new byte[] {1, 2, 3, 4}, reader.sampleData.toByteArray());

        // the first Cluster without cue seeking sends an unseekable map once
        reader.seekForCuesEnabled = false;
        handler.handleElementStart(524531317, 0, 0);
        // A second start of the same element must not send another map; the count stays 1.
        handler.handleElementStart(524531317, 0, 0);
        assertEquals(1, seekMaps.size());

        // A later "avi" for the same id must fail as malformed content, not as a plain
        // IOException.
        try {
            handler.handleStringElement("avi", 17026);
            fail();
        } catch (ContentParseException expected) {
            assertTrue(expected.contentIsMalformed);
        }
    }

    @Test
    public void smoothStreamingMalformedXmlIsAParseErrorAndAReadErrorPassesThrough() {
        // Kind 16 parses an XML resource for the given uri from a DataSourceStream.
        DispatchHandler parser = new DispatchHandler(16);
        Uri uri = Uri.parse("https://example.invalid/Manifest");
        // Truncated XML is reported as ContentParseException with contentIsMalformed set.
        assertTrue(assertThrows(ContentParseException.class, () -> parser.parseXmlResource(uri,
                new DataSourceStream(new ByteArrayInputStream("<Smooth".getBytes())))).contentIsMalformed);
        IOException gone = new IOException("gone");
        // A read failure from the stream must come out as the very same IOException instance, not
        // wrapped into a parse error.
        assertSame(gone, assertThrows(IOException.class, () -> parser.parseXmlResource(uri, new DataSourceStream(new InputStream() {
            @Override
            public int read() throws IOException {
                throw gone;
            }
        }))));
    }

    @Test
    public void cacheTakesNewerDataAndKeepsTheFinalState() {
        // Kind 10 keeps one latest value, and an ActiveState replaces it only with a higher
        // number.
        DispatchHandler cache = new DispatchHandler(10);
        ActiveState first = new ActiveState("a", 1);
        cache.updateValue(first);
        assertSame(first, cache.getLatestValue());

        // An update with the same number, 1 after 1, is ignored, while 2 replaces it.
        cache.updateValue(new ActiveState("old", 1));
        assertSame(first, cache.getLatestValue());
        ActiveState newer = new ActiveState("b", 2);
        cache.updateValue(newer);
        assertSame(newer, cache.getLatestValue());

        // Once a FailureState is stored, a later ActiveState numbered 3 is ignored, so the failure
        // is final.
        FailureState closed = new FailureState(new IllegalStateException("closed"));
        cache.updateValue(closed);
        cache.updateValue(new ActiveState("c", 3));
        assertSame(closed, cache.getLatestValue());

        // An ErrorState does not stick: a later ActiveState numbered 0, lower than the error's 1,
        // still replaces it.
        DispatchHandler failed = new DispatchHandler(10);
        failed.updateValue(new ErrorState(1, new java.io.IOException("read")));
        ActiveState recovered = new ActiveState("d", 0);
        failed.updateValue(recovered);
        assertSame(recovered, failed.getLatestValue());
        assertFalse(failed.getLatestValue() instanceof ErrorState);
    }
}
