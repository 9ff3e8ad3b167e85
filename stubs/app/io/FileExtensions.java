// Stand-in for kotlin.io.FilesKt readBytes and extension.
package app.io;

import java.io.File;

import kotlin.io.FilesKt;

public final class FileExtensions {
    private FileExtensions() {
    }

    public static byte[] readBytes(File file) {
        return FilesKt.readBytes(file);
    }

    public static String extension(File file) {
        return FilesKt.getExtension(file);
    }
}
