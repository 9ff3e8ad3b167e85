// Stand-in for a media3 source held by ComponentHolder kind 8
package n2;

public class g_2 {
}
