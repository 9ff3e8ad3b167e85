// Stands in for kotlin.io.FilesKt (extension); hands on to it.
package i8;

import java.io.File;

public final class a_2 {
    private a_2() {
    }

    public static String C(File file) {
        return kotlin.io.FilesKt.getExtension(file);
    }
}
