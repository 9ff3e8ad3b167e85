// Stand-in for media3's DiscardingTrackOutput.
package n3;

public class n_2 implements h0_2 {}
