// Stand-in for media3 ExoMediaDrm.
package u2;

public class i_2 {
}
