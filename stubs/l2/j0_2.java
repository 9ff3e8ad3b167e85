// Stand-in for media3 Util (b: the empty byte array).
package l2;

public final class j0_2 {
    public static final byte[] b = new byte[0];
}
