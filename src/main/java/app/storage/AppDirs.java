package app.storage;

import android.content.Context;

import java.io.File;

public final class AppDirs {
    private AppDirs() {
    }

    /** The cache folder that downloaded update APKs are kept in. */
    public static File updateDir(Context context) {
        File dir = new File(context.getCacheDir(), "updates");
        dir.mkdirs();
        return dir;
    }
}
