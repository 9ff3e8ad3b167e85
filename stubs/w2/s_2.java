// Stand-in for media3 HlsPlaylistParserFactory.
package w2;

public interface s_2 {
    j3.p_2 f();

    j3.p_2 i(o_2 multivariantPlaylist, l_2 previousMediaPlaylist);
}
