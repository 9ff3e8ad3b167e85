// Stand-in for media3 FlagSet.
package i2;

public class n_2 {
}
