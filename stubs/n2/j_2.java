// Stand-in for media3's DataSpec / input the manifest parser reads.
package n2;

public class j_2 {}
