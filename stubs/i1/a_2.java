// Stand-in for the wrapped muxer's write-sample call (i: append the sample's bytes to the track the index names in the holder's MP4 writer).
package i1;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

import mp4.Mp4Writer;
import mp4.Track;

public class a_2 {
    private final app.camera.factory.ComponentHolder holder;
    private final int trackIndex;
    private final ByteBuffer buffer;
    private final MediaCodec.BufferInfo info;

    public a_2(app.camera.factory.ComponentHolder holder, int trackIndex, ByteBuffer buffer, MediaCodec.BufferInfo info) {
        this.holder = holder;
        this.trackIndex = trackIndex;
        this.buffer = buffer;
        this.info = info;
    }

    /**
     * Copies the sample's bytes into the track's in-memory list, so nothing reaches an output file
     * here, unlike the media3 muxer.
     */
    public void i() {
        i.b0_2 session = (i.b0_2) holder.payload;
        if (session.b) {
            throw new IllegalStateException("The muxer is closed");
        }
        Mp4Writer writer = (Mp4Writer) session.muxer;
        for (Object entry : writer.tracks.entries) {
            Track track = (Track) entry;
            if (track.id == trackIndex) {
                ByteBuffer sample = buffer.duplicate();
                sample.position(info.offset);
                sample.limit(info.offset + info.size);
                byte[] data = new byte[info.size];
                sample.get(data);
                track.samples.add(new Track.Sample(data, info.presentationTimeUs, info.flags));
                return;
            }
        }
        throw new IllegalArgumentException("Unknown track: " + trackIndex);
    }
}
