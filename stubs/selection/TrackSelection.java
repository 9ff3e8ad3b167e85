// Stand-in for media3's ExoTrackSelection.
package selection;

public interface TrackSelection {
    int length();

    boolean isExcluded(long nowMs, int index);
}
