// Stand-in for media3's TrackOutput.
package n3;

public interface h0_2 {}
