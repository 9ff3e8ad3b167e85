package app.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import app.storage.AppDirs;

import de.bridebex.app.MainActivity;

import java.io.File;
import java.nio.file.Files;

import keystore.AndroidKeyStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import results.RecordedResult;

@RunWith(RobolectricTestRunner.class)
public class UpdateDownloaderTest {
    private MainActivity activity;
    private UpdateDownloader downloader;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        activity = Robolectric.buildActivity(MainActivity.class).create().get();
        downloader = activity.getCachedStore();
        PackageInfo installed = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
        installed.setLongVersionCode(40);
    }

    private File apk(String name, String packageName, long version) throws Exception {
        File file = new File(AppDirs.updateDir(activity), name);
        Files.write(file.toPath(), ("APK " + name).getBytes());
        PackageInfo archive = new PackageInfo();
        archive.packageName = packageName;
        archive.setLongVersionCode(version);
        shadowOf(activity.getPackageManager()).setPackageArchiveInfo(file.getAbsolutePath(), archive);
        return file;
    }

    @Test
    public void handsADownloadedApkToTheInstaller() throws Exception {
        File file = apk("update.apk", activity.getPackageName(), 41);

        downloader.install(file);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("content://de.bridebex.app.update/apk/update.apk", intent.getData().toString());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void refusesAnotherPackageAndAnOlderVersion() throws Exception {
        String[][] cases = {
                {"other.apk", "com.example.other", "41"},
                {"older.apk", activity.getPackageName(), "39"},
        };
        for (String[] c : cases) {
            File file = apk(c[0], c[1], Long.parseLong(c[2]));
            RecordedResult answer = new RecordedResult();

            new FileCheckTask(file, UpdateDownloader.sha256Hex(file), downloader, "https://nordlicht-app.example/u.apk", answer).run();

            assertNull(c[0], answer.value);
            assertEquals(c[0], "UPDATE_ERROR", answer.code);
            assertFalse(c[0], file.exists());
        }
    }

    @Test
    public void checksTheHostAndRefusesToInstallOutsideTheUpdateFolder() throws Exception {
        assertTrue(UpdateDownloader.isAllowedHost("downloads.nordlicht-app.example"));
        assertFalse(UpdateDownloader.isAllowedHost("xnordlicht-app.example"));
        File outside = new File(activity.getCacheDir(), "update.apk");
        Files.write(outside.toPath(), new byte[] {1});
        try {
            downloader.install(outside);
        } catch (IllegalArgumentException expected) {
            assertNull(shadowOf(activity).getNextStartedActivity());
            return;
        }
        throw new AssertionError("install outside the update folder was not refused");
    }
}
