/*
 * Static guards that throw an unchecked exception when a condition is false, plus close helpers
 * that hand the work to other libraries. No state is kept, so the methods can be called in any
 * order.
 */
package app.camerax;

import camerax.CameraUtils;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class Preconditions {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, String template, long value) {
        if (!expression) {
            // The message is formatted only when the check fails, so passing calls do no
            // formatting.
            throw new IllegalArgumentException(CameraUtils.formatTemplate(template, value));
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static int checkPositionIndex(int index, int size) {
        // size itself is a valid position: index 5 with size 5 passes, and 6 throws.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in 0.." + size);
        }
        return index;
    }

    // The same job as camerax.CameraUtils.closeQuietly and assertTrue, so they hand on to it.
    public static void closeQuietly(AutoCloseable closeable, Throwable cause) {
        CameraUtils.closeQuietly(closeable, cause);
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
        CameraUtils.assertTrue(value);
    }
}
