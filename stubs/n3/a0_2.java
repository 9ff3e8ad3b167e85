// Stand-in for media3's SeekMap.
package n3;

public class a0_2 {}
