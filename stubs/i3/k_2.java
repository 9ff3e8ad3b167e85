// Stand-in for media3 DefaultTrackSelector.Parameters.
package i3;

public class k_2 {
}
