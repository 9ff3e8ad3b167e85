package files;


import java.io.File;
import kotlin.jvm.functions.Function0;

/**
 * kind 12 deletes the temporary capture file once the photo has been imported, whether the import
 * succeeded or not.
 */
public final class FileAction implements Function0<Object> {
    public final int kind;
    public final File file;

    public FileAction(int kind, File file) {
        this.kind = kind;
        this.file = file;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 12 -> file.delete();
            default -> {
            }
        }
        return null;
    }
}
