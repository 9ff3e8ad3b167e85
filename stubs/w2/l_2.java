// Stand-in for media3 HlsMediaPlaylist.
package w2;

public class l_2 {
}
