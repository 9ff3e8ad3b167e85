// Stand-in for media3 DrmSessionReference (the empty one).
package u2;

public class h_2 {
    public static final h_2 a = new h_2();
}
