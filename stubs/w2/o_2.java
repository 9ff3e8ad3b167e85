// Stand-in for media3 HlsMultivariantPlaylist.
package w2;

public class o_2 {
}
