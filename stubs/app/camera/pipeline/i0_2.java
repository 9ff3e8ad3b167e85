// Stand-in for media3 FilteringManifestParser (a parser, the stream keys to keep).
package app.camera.pipeline;

import android.net.Uri;

import java.io.IOException;
import java.util.List;

public class i0_2 implements j3.p_2 {
    public final j3.p_2 parser;
    public final List<?> streamKeys;
    public final int kind;
    public final boolean flag;

    public i0_2(j3.p_2 parser, List<?> streamKeys, int kind, boolean flag) {
        this.parser = parser;
        this.streamKeys = streamKeys;
        this.kind = kind;
        this.flag = flag;
    }

    /**
     * Skips filtering; media3 copies the manifest down to the stream keys.
     */
    @Override
    public Object m(Uri uri, n2.j_2 input) throws IOException {
        return parser.m(uri, input);
    }
}
