package app.camerax;

import camerax.CameraUtils;

public final class Preconditions {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, String template, long value) {
        if (!expression) {
            throw new IllegalArgumentException(CameraUtils.formatTemplate(template, value));
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void closeQuietly(AutoCloseable closeable, Throwable cause) {
        CameraUtils.closeQuietly(closeable, cause);
    }

    public static void assertTrue(boolean value) {
        CameraUtils.assertTrue(value);
    }
}
