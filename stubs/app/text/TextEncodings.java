// Stand-in for kotlin.text.Charsets.
package app.text;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class TextEncodings {
    public static final Charset DEFAULT = Charsets.UTF_8;

    private TextEncodings() {
    }
}
