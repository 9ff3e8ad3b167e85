package common.text;

import app.camerax.Preconditions;

import codec.CodecStateHelper;

import app.camera.factory.ComponentHolder;

import java.util.Iterator;

import media.Errors;

public final class SplittingIterator implements Iterator {
    public String next;
    public final CharIsMatcher matcher;
    public int state;
    public int offset;
    public final CharMatcherBase trimmer;
    public int limit;
    public final CharSequence text;

    public SplittingIterator(ComponentHolder componentHolder, CharSequence charSequence, CharIsMatcher charIsMatcher) {
        this.matcher = charIsMatcher;
        this.state = 2;
        this.offset = 0;
        // The cast fails unless the holder's payload is a CharMatcherBase; position becomes the
        // piece limit.
        this.trimmer = (CharMatcherBase) componentHolder.payload;
        this.limit = componentHolder.position;
        this.text = charSequence;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        CharMatcherBase charMatcherBase;
        // State 4 exists only while a piece is being computed; finding it here means an earlier
        // computation threw or hasNext was re-entered.
        Preconditions.checkState(this.state != 4);
        int state = CodecStateHelper.getState(this.state);
        if (state != 0) {
            if (state == 2) {
                return false;
            }
            this.state = 4;
            String str;
            // i is where the current piece starts, just past the previous separator.
            int i = this.offset;
            // Finds the next piece up to the separator, skipping empty pieces and trimming both ends
            while (true) {
                int i2 = this.offset;
                // An offset of -1 means the text is used up, so no further piece exists.
                if (i2 == -1) {
                    this.state = 3;
                    str = null;
                    break;
                }
                CharSequence charSequence = this.text;
                int length = charSequence.length();
                // offset may equal the length: "a," yields "a" and then an empty piece.
                Preconditions.checkPositionIndex(i2, length);
                int i3 = -1;
                while (true) {
                    if (i2 >= length) {
                        break;
                    }
                    if (this.matcher.matches(charSequence.charAt(i2))) {
                        i3 = i2;
                        break;
                    }
                    i2++;
                }
                // No separator is left, so the piece runs to the end and the next call ends
                // iteration.
                if (i3 == -1) {
                    this.offset = -1;
                    i3 = charSequence.length();
                } else {
                    this.offset = i3 + 1;
                }
                int i4 = this.offset;
                if (i4 == i) {
                    i4++;
                    this.offset = i4;
                    if (i4 > charSequence.length()) {
                        this.offset = -1;
                    }
                    continue;
                }
                while (true) {
                    charMatcherBase = this.trimmer;
                    if (i >= i3 || !charMatcherBase.matches(charSequence.charAt(i))) {
                        break;
                    }
                    i++;
                }
                while (i3 > i && charMatcherBase.matches(charSequence.charAt(i3 - 1))) {
                    i3--;
                }
                int i5 = this.limit;
                // The last allowed piece takes the rest of the text, separators included, and is
                // trimmed at its tail; limit 2 on "a,b,c" yields "a" and "b,c".
                if (i5 == 1) {
                    i3 = charSequence.length();
                    this.offset = -1;
                    while (i3 > i && charMatcherBase.matches(charSequence.charAt(i3 - 1))) {
                        i3--;
                    }
                } else {
                    this.limit = i5 - 1;
                }
                str = charSequence.subSequence(i, i3).toString();
                break;
            }
            this.next = str;
            if (this.state == 3) {
                return false;
            }
            this.state = 1;
        }
        return true;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (!hasNext()) {
            Errors.noSuchElement();
            return null;
        }
        // This is the same state as after construction, so the following hasNext searches again
        // from offset.
        this.state = 2;
        String str = this.next;
        this.next = null;
        return str;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
