// Stands in for the Kotlin sequence of a string's lines (kind 1: split on "\n").
package sequences;

import java.util.Arrays;
import java.util.Iterator;

public final class TokenSource implements kotlin.sequences.Sequence<String> {
    public final int kind;
    public final String text;

    public TokenSource(int kind, String text) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public Iterator<String> iterator() {
        return Arrays.asList(text.split("\n", -1)).iterator();
    }
}
