/*
 * Immutable pair of two strings with value equality, where pairs with equal first and second
 * strings are equal and hash alike, suiting them for hash-based keys.
 */
package app.util;

import java.util.Objects;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof StringPair)) return false;
        StringPair p = (StringPair) o;
        return p.first.equals(first) && p.second.equals(second);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(first, second);
    }
}
