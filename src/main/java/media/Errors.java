/*
 * Helper that always throws a NoSuchElementException without a message.
 */
package media;

import java.util.NoSuchElementException;

public final class Errors {
    private Errors() {
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}
