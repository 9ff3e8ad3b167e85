// Stand-in for media3 DrmSessionManager.
package u2;

public class b_2 {
}
