/*
 * Splits text lazily at each char the separator matcher accepts, and returns the pieces as strings
 * with chars accepted by the trimmer removed from both ends. hasNext computes the next piece once
 * and caches it, and next hands it out and clears the cache, so the two calls may alternate
 * freely. The limit caps the number of pieces: the last allowed piece runs to the end of the text,
 * separators included.
 */
package common.text;

import app.camerax.Preconditions;

import codec.CodecStateHelper;

import app.camera.factory.ComponentHolder;

import java.util.Iterator;

import media.Errors;

public final class SplittingIterator implements Iterator {
    public String next;
    public final CharIsMatcher matcher;
    /**
     * Holds 2 at first and after next, 1 while a piece is cached, 3 once the text is used up, and
     * 4 while a piece is being computed.
     */
    public int state;
    public int offset;
    public final CharMatcherBase trimmer;
    public int limit;
    public final CharSequence text;

    public SplittingIterator(ComponentHolder componentHolder, CharSequence charSequence, CharIsMatcher charIsMatcher) {
        this.matcher = charIsMatcher;
        this.state = 2;
        this.offset = 0;
        this.trimmer = (CharMatcherBase) componentHolder.payload;
        this.limit = componentHolder.position;
        this.text = charSequence;
    }

    @Override
    public final boolean hasNext() {
        // Fails if called while a computation is still marked in progress, for example after an
        // earlier call threw partway.
        Preconditions.checkState(this.state != 4);
        int state = CodecStateHelper.getState(this.state);
        if (state != 0) {
            if (state == 2) {
                return false;
            }
            this.state = 4;
            String piece;
            // The current piece starts at offset, just past the previous separator.
            int start = this.offset;
            // Finds the next piece up to the separator, skipping empty pieces and trimming both ends
            while (true) {
                int index = this.offset;
                // An offset of -1 means the last piece has already been cut.
                if (index == -1) {
                    this.state = 3;
                    piece = null;
                    break;
                }
                CharSequence charSequence = this.text;
                int length = charSequence.length();
                // The offset may equal the length, after a separator that ends the text.
                Preconditions.checkPositionIndex(index, length);
                int end = -1;
                while (true) {
                    if (index >= length) {
                        break;
                    }
                    if (this.matcher.matches(charSequence.charAt(index))) {
                        end = index;
                        break;
                    }
                    index++;
                }
                // No separator is left, so the piece runs to the end and -1 marks the text as used
                // up.
                if (end == -1) {
                    this.offset = -1;
                    end = charSequence.length();
                } else {
                    this.offset = end + 1;
                }
                int nextOffset = this.offset;
                if (nextOffset == start) {
                    nextOffset++;
                    this.offset = nextOffset;
                    if (nextOffset > charSequence.length()) {
                        this.offset = -1;
                    }
                    continue;
                }
                while (true) {
                    if (start >= end || !this.trimmer.matches(charSequence.charAt(start))) {
                        break;
                    }
                    start++;
                }
                while (end > start && this.trimmer.matches(charSequence.charAt(end - 1))) {
                    end--;
                }
                // With separator ',', spaces trimmed and a limit of 2, "a, b ,c" gives "a", then
                // "b ,c", because the second piece is extended to the end and only its trailing
                // spaces are trimmed.
                if (this.limit == 1) {
                    end = charSequence.length();
                    this.offset = -1;
                    while (end > start && this.trimmer.matches(charSequence.charAt(end - 1))) {
                        end--;
                    }
                } else {
                    this.limit--;
                }
                piece = charSequence.subSequence(start, end).toString();
                break;
            }
            this.next = piece;
            if (this.state == 3) {
                return false;
            }
            this.state = 1;
        }
        return true;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            Errors.noSuchElement();
            return null;
        }
        this.state = 2;
        String str = this.next;
        this.next = null;
        return str;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
