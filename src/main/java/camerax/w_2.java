package camerax;

import android.content.Context;

import java.io.File;

public final class w_2 {
    // The cache folder where the camera app writes captures (served by CaptureFileProvider as
    // content://<package>.photo/capture/<name>).
    public static File d(Context context) {
        return new File(context.getCacheDir(), "capture");
    }
}
