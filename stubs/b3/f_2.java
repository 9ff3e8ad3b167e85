// Stand-in for media3's RTP data loadable.
package b3;

public class f_2 {}
