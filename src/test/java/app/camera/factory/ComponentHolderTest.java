/*
 * Exercises ComponentHolder in the roles its constructors and factory select: a map builder, a
 * character splitter, an RTSP request sender, a transport-stream PCR seeker, a muxer wrapper and a
 * camera request-listener list. Each test fills the collaborators by hand and checks a public
 * result, such as split pieces, CSeq headers, BinarySearchSeeker results or written samples. The
 * PCR test builds its bytes with writePacket and serves them through an input whose reads always
 * start at byte 0 of that buffer.
 */
package app.camera.factory;

import androidx.media3.extractor.BinarySearchSeeker;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import androidx.camera.camera2.pipe.CameraGraph;

@RunWith(RobolectricTestRunner.class)
public class ComponentHolderTest {

    @Test
    public void mapBuilderGrowsPastItsSizeAndThrowsARecordedDuplicateOnlyWhenChecking() {
        // The expected size is 1, yet put plus publishAll add two entries, so the builder has to
        // grow past it.
        ComponentHolder builder = new ComponentHolder(1);
        builder.put("a", 1);
        builder.publishAll(Map.of("b", 2).entrySet());
        // With state set, build(false) still returns both entries, while build(true) throws
        // IllegalArgumentException.
        builder.state = new u5.l0_2("a", 1, 3);
        assertEquals(Map.of("a", 1, "b", 2), builder.build(false));
        assertThrows(IllegalArgumentException.class, () -> builder.build(true));
    }

    @Test
    public void splitToListSplitsOnTheCharacterTrimsAndGivesTheLastPieceTheRest() {
        // With no trimmer and no limit, the empty middle piece is kept and the trailing space of
        // "b " stays.
        assertEquals(List.of("a", "", "b "), ComponentHolder.ofCharacter(',').splitToList("a,,b "));

        ComponentHolder limited = ComponentHolder.ofCharacter(',');
        // With a space trimmer and position 2, " a , b , c " gives "a" and then the rest, " b , c
        // ", trimmed to "b , c" with its inner commas kept.
        limited.payload = new common.text.CharIsMatcher(' ');
        limited.position = 2;
        assertEquals(List.of("a", "b , c"), limited.splitToList(" a , b , c "));
    }

    @Test
    public void rtspRequestsTakeIncreasingCSeqsAndAResendCopiesTheOtherHeaders() {
        q_2 client = new q_2();
        client.s = "TestAgent";
        client.A = "session-7";
        ComponentHolder sender = new ComponentHolder(client);
        Uri uri = Uri.parse("rtsp://camera.local/stream");

        // CSeq counts from 0 in creation order, so options gets 0 and play gets 1. Each request
        // carries client.s as its User-Agent.
        k0 options = sender.createRequest(4, null, Collections.emptyMap(), uri);
        k0 play = sender.createRequest(6, "session-7", Collections.singletonMap("Range", "npt=0-"), uri);
        assertEquals("0", options.c.b("CSeq"));
        assertEquals("1", play.c.b("CSeq"));
        assertEquals("TestAgent", play.c.b("User-Agent"));

        sender.sendRequest(play);
        // The resend is read back at index 2 of client.v. It keeps play's method 6 and its Range
        // header, and client.y.sent ends with two entries.
        sender.retryLastRequest();
        k0 resent = (k0) client.v.get(2);
        assertEquals(6, resent.b);
        assertEquals("npt=0-", resent.c.b("Range"));
        assertEquals(2, client.y.sent.size());
    }

    @Test
    public void pcrSearchFindsThePacketAroundTheTarget() {
        // Four packets: PCR 1 s on PID 256, a packet of another PID, PCR 2 s, PCR 3 s.
        byte[] stream = new byte[4 * 188];
        writePacket(stream, 0, 256, 90000L);
        writePacket(stream, 1, 17, -1L);
        writePacket(stream, 2, 256, 180000L);
        writePacket(stream, 3, 256, 270000L);
        // The seeker is built for PID 256, so the PID 17 packet is passed over.
        ComponentHolder seeker = new ComponentHolder(256, new l2.g0_2());
        // The input reports position 1000 but always copies from the start of stream. Every
        // position the seeker returns is therefore 1000 plus an offset into stream, and the length
        // is 1000 + 752 = 1752.
        n3.p_2 input = new n3.p_2() {
            @Override
            public long getPosition() {
                return 1000L;
            }

            @Override
            public long getLength() {
                return 1000L + stream.length;
            }

            @Override
            public void D(byte[] target, int offset, int length) {
                System.arraycopy(stream, 0, target, offset, length);
            }
        };

        // 0.5 s lies before the first PCR (90000 at 90 kHz is 1 s). The result is type -1, an
        // overestimate, carrying that 1 s and the first packet's position, 1000.
        BinarySearchSeeker.TimestampSearchResult early = seeker.searchForTimestamp(input, 500000L);
        assertEquals(-1, early.type);
        assertEquals(1000000L, early.timestampToUpdate);
        assertEquals(1000L, early.bytePositionToUpdate);

        // 2.5 s falls between the 2 s and 3 s PCRs and is found at the earlier one, packet 2, at
        // 1000 + 376.
        BinarySearchSeeker.TimestampSearchResult between = seeker.searchForTimestamp(input, 2500000L);
        assertEquals(0, between.type);
        assertEquals(1000L + 2 * 188, between.bytePositionToUpdate);

        // 3.05 s lies just past the 3 s PCR and is found at packet 3, at 1000 + 564.
        BinarySearchSeeker.TimestampSearchResult close = seeker.searchForTimestamp(input, 3050000L);
        assertEquals(0, close.type);
        assertEquals(1000L + 3 * 188, close.bytePositionToUpdate);

        // 10 s lies past every PCR. The result is type -2, an underestimate, with the last PCR (3
        // s) and the position just after the last packet, 1000 + 752.
        BinarySearchSeeker.TimestampSearchResult late = seeker.searchForTimestamp(input, 10000000L);
        assertEquals(-2, late.type);
        assertEquals(3000000L, late.timestampToUpdate);
        assertEquals(1000L + 4 * 188, late.bytePositionToUpdate);
    }

    @Test
    public void wrappedMuxerWritesTheCaptureRateAddsTracksAndWritesSamplesOnlyOnceStarted() throws Exception {
        i.b0_2 wrapped = new i.b0_2();
        mp4.Mp4Writer writer = new mp4.Mp4Writer();
        wrapped.muxer = writer;
        ComponentHolder muxer = new ComponentHolder(0, 4, wrapped, i1.b_2.CONFIGURED);
        // The rate becomes one metadata entry. 30 as a float is 0x41F00000, which is stored
        // big-endian as the four bytes asserted below.
        muxer.setCaptureFps(30);

        // Track indexes follow the order of adding: audio gets 0 and video gets 1.
        assertEquals(0, muxer.addTrack(MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2)));
        assertEquals(1, muxer.addTrack(MediaFormat.createVideoFormat("video/avc", 640, 480)));
        assertEquals(1, writer.metadata.size());
        assertArrayEquals(new byte[]{0x41, (byte) 0xF0, 0, 0}, ((metadata.MetadataEntry) writer.metadata.get(0)).value);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // Offset 1 and size 2 pick bytes 8 and 7 out of {9, 8, 7, 6}, at 5000 µs. Before start
        // this write throws IllegalStateException.
        info.set(1, 2, 5000L, 1);
        assertThrows(IllegalStateException.class, () -> muxer.writeSample(1, ByteBuffer.wrap(new byte[]{9, 8, 7, 6}), info));

        // After start the same write lands on track 1 as one sample holding just those two bytes.
        muxer.start();
        muxer.writeSample(1, ByteBuffer.wrap(new byte[]{9, 8, 7, 6}), info);
        mp4.Track video = (mp4.Track) writer.tracks.entries.get(1);
        assertEquals(1, video.id);
        assertEquals(1, video.samples.size());
        assertArrayEquals(new byte[]{8, 7}, video.samples.get(0).data);
        assertEquals(5000L, video.samples.get(0).presentationTimeUs);
    }

    @Test
    public void requestListenersListTheGraphListenersOnceThenTheDistributorAndTheConfiguredOnes() {
        a0.d0_2 graphListeners = new a0.d0_2();
        b0.n_2 frameDistributor = new b0.n_2(null, null);
        Object configured = new Object();
        y.d graph = new y.d();
        graph.a = new t6.m_2(new CameraGraph.Config("0", 0, List.of(configured)), null);
        graph.d = () -> graphListeners;
        graph.k = () -> frameDistributor;
        // Expected order: the graph listeners once, then the frame distributor, then the listeners
        // from the CameraGraph config.
        assertEquals(List.of(graphListeners, frameDistributor, configured), new ComponentHolder(5, 0, null, graph).get());
    }

    /** A 188-byte TS packet on pid; with pcrBase >= 0 its adaptation field carries that PCR base. */
    private static void writePacket(byte[] stream, int index, int pid, long pcrBase) {
        // Header: the 0x47 sync byte, then the PID split across bytes 1 and 2 (256 gives 0x01,
        // 0x00; 17 gives 0x00, 0x11).
        int start = index * 188;
        stream[start] = 0x47;
        stream[start + 1] = (byte) (pid >> 8);
        stream[start + 2] = (byte) pid;
        if (pcrBase >= 0) {
            // Adaptation field plus payload, with length 7 and the PCR flag set. Bits 32 to 1 of
            // the 33-bit base fill bytes 6 to 9, and bit 0 goes to the top of byte 10; the
            // extension stays zero.
            stream[start + 3] = 0x30;
            stream[start + 4] = 7;
            stream[start + 5] = 0x10;
            stream[start + 6] = (byte) (pcrBase >> 25);
            stream[start + 7] = (byte) (pcrBase >> 17);
            stream[start + 8] = (byte) (pcrBase >> 9);
            stream[start + 9] = (byte) (pcrBase >> 1);
            stream[start + 10] = (byte) ((pcrBase & 1) << 7);
        } else {
            // Payload only with no adaptation field, so this packet carries no PCR.
            stream[start + 3] = 0x10;
        }
    }
}
