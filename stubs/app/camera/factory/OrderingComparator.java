// Stand-in for the media3 MP4 muxer's track order (by track id).
package app.camera.factory;

import java.util.Comparator;

import mp4.Track;

public class OrderingComparator implements Comparator {
    public final int kind;

    public OrderingComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(((Track) a).id, ((Track) b).id);
    }
}
