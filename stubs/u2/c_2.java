// Stand-in for media3 DrmSession target.
package u2;

public class c_2 {
}
