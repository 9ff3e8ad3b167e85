// Stands in for a media3 MediaPeriod; n() gives its track groups (field b).
package f3;

import java.util.List;

public class b0_2 {
    public final TrackGroups tracks;

    public b0_2(List groups) {
        this.tracks = new TrackGroups(groups);
    }

    public TrackGroups n() {
        return tracks;
    }

    public static class TrackGroups {
        public final List b;

        public TrackGroups(List b) {
            this.b = b;
        }
    }
}
