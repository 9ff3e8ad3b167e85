package app.camerax;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class Preconditions {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in 0.." + size);
        }
        return index;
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
