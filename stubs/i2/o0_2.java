// Stand-in for media3 Player.
package i2;

public class o0_2 {
}
