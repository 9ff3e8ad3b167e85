package app.storage;

import android.app.Activity;

import java.io.File;

public final class AppDirs {
    private AppDirs() {
    }

    /** The cache folder that downloaded update APKs are kept in. */
    public static File updateDir(Activity activity) {
        File dir = new File(activity.getCacheDir(), "updates");
        dir.mkdirs();
        return dir;
    }
}
