// Stand-in for media3's SampleQueue as a track output.
package f3;

public class d1_2 implements n3.h0_2 {}
