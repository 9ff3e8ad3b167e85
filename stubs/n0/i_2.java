// Stands in for an R8 static holder: Kotlin list and io helpers, a non-null check, a main-thread check, ASCII upper case, and p the camera error code of an open failure.
package n0;

import android.os.Looper;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

public final class i_2 {
    private i_2() {
    }

    /** CollectionsKt.build(builder): the list, no longer to be changed. */
    public static List b(List builder) {
        return Collections.unmodifiableList(builder);
    }

    /** ByteStreamsKt.copyTo(in, out) */
    public static long e(InputStream in, OutputStream out) {
        return kotlin.io.ByteStreamsKt.copyTo(in, out, 8192);
    }

    /** Non-null check of a provided value. */
    public static Object d(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    /** CollectionsKt.listOf(element) */
    public static List x(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    /** Fails unless called on the main thread. */
    public static void c() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }

    /** Upper case of ASCII letters only. */
    public static String I(String text) {
        StringBuilder result = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            result.append(c >= 'a' && c <= 'z' ? (char) (c - 32) : c);
        }
        return result.toString();
    }

    /** By reason for a CameraAccessException (as CameraWorker maps them), 9 for a refused or bad argument, else 0 (no code). */
    public static int p(Throwable error) {
        if (error instanceof android.hardware.camera2.CameraAccessException) {
            switch (((android.hardware.camera2.CameraAccessException) error).getReason()) {
                case 1: return 3;
                case 2: return 6;
                case 3: return 0;
                case 4: return 1;
                case 5: return 2;
                default: return 11;
            }
        }
        return error instanceof SecurityException || error instanceof IllegalArgumentException ? 9 : 0;
    }
}
