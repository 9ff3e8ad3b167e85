// Stand-in for media3 Timeline.
package i2;

public class t0_2 {
}
