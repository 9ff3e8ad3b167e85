package camerax;

import android.content.Context;

import java.io.File;

public final class CaptureFiles {
    // The cache folder where the camera app writes captures (served by CaptureFileProvider as
    // content://<package>.photo/capture/<name>).
    public static File directory(Context context) {
        return new File(context.getCacheDir(), "capture");
    }
}
