// Stand-in for kotlin.io.CloseableKt.closeFinally and the require/check helpers.
package app.camerax;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class Preconditions {
    private Preconditions() {
    }

    public static void closeQuietly(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static void requireTrue(boolean value) {
        if (!value) {
            throw new IllegalArgumentException();
        }
    }

    public static void assertTrue(boolean value) {
        if (!value) {
            throw new IllegalStateException();
        }
    }
}
