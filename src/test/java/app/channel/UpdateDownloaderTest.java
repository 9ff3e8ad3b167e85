/*
 * Tests UpdateDownloader and FileCheckTask, which hand a checked APK to the installer and refuse
 * archives by package, version, signer, host and location. Each archive is a small placeholder
 * file in the update folder whose PackageInfo is registered with the shadow package manager, so
 * the checks read that info instead of parsing the file. Setup gives the installed app version
 * code 40, the value the version checks compare against. A refused archive is deleted and reported
 * through RecordedResult with the code UPDATE_ERROR.
 */
package app.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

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
        downloader = activity.getUpdateDownloader();
        PackageInfo installed = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
        // Archives at 41 count as newer than the installed app and archives at 39 as older.
        installed.setLongVersionCode(40);
    }

    /**
     * The archive info is registered under the file's absolute path, the key the shadow package
     * manager looks it up by.
     */
    private File apk(String name, String packageName, long version, SigningInfo signingInfo) throws Exception {
        File file = new File(AppDirs.updateDir(activity), name);
        Files.write(file.toPath(), ("APK " + name).getBytes());
        PackageInfo archive = new PackageInfo();
        archive.packageName = packageName;
        archive.setLongVersionCode(version);
        archive.signingInfo = signingInfo;
        shadowOf(activity.getPackageManager()).setPackageArchiveInfo(file.getAbsolutePath(), archive);
        return file;
    }

    @Test
    public void handsADownloadedApkToTheInstaller() throws Exception {
        File file = apk("update.apk", activity.getPackageName(), 41, null);

        downloader.install(file);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The installer gets a content URI built from the file name instead of a file path, with
        // read permission granted on the intent.
        assertEquals("content://de.bridebex.app.update/apk/update.apk", intent.getData().toString());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void refusesAnotherPackageAndAnOlderVersion() throws Exception {
        // Each case differs from the installed app in one respect only: the first in package name,
        // the second in version.
        String[][] cases = {
                {"other.apk", "com.example.other", "41"},
                {"older.apk", activity.getPackageName(), "39"},
        };
        for (String[] c : cases) {
            File file = apk(c[0], c[1], Long.parseLong(c[2]), null);
            RecordedResult answer = new RecordedResult();

            // The expected hash is computed from the file itself, so the hash matches and the
            // refusal has to come from the package or version check.
            new FileCheckTask(file, UpdateDownloader.sha256Hex(file), downloader, "https://nordlicht-app.example/u.apk", answer).run();

            assertNull(c[0], answer.value);
            assertEquals(c[0], "UPDATE_ERROR", answer.code);
            // A refused archive is removed from the update folder.
            assertFalse(c[0], file.exists());
        }
    }

    private static SigningInfo signedBy(String certificateHex) {
        SigningInfo signingInfo = new SigningInfo();
        shadowOf(signingInfo).setSignatures(new Signature[] {new Signature(certificateHex)});
        return signingInfo;
    }

    @Test
    public void acceptsOnlyAnArchiveSignedByTheInstalledAppsSigner() throws Exception {
        // The installed app is given the signer 0a0b0c, which archives must match.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signingInfo = signedBy("0a0b0c");
        File same = apk("same.apk", activity.getPackageName(), 41, signedBy("0a0b0c"));
        RecordedResult accepted = new RecordedResult();
        // Even with an empty expected hash the task accepts the archive, so no hash mismatch
        // blocks it here and the signer decides.
        new FileCheckTask(same, "", downloader, "https://nordlicht-app.example/u.apk", accepted).run();
        // On success, the result value is the archive's absolute path and the file is kept.
        assertEquals(same.getAbsolutePath(), accepted.value);
        assertTrue(same.exists());

        // An archive with a different certificate and one with no signing info are both refused
        // with the same signature message.
        Object[][] refused = {{"other.apk", signedBy("0d0e0f")}, {"unsigned.apk", null}};
        for (Object[] c : refused) {
            File file = apk((String) c[0], activity.getPackageName(), 41, (SigningInfo) c[1]);
            RecordedResult answer = new RecordedResult();

            new FileCheckTask(file, "", downloader, "https://nordlicht-app.example/u.apk", answer).run();

            assertEquals(c[0] + ": " + answer.message, "UPDATE_ERROR", answer.code);
            assertTrue(answer.message, answer.message.startsWith("Die Update-Signatur passt nicht zur installierten Nordlicht-App. "));
            assertFalse(file.exists());
        }
    }

    @Test
    public void checksTheHostAndRefusesToInstallOutsideTheUpdateFolder() throws Exception {
        assertTrue(UpdateDownloader.isAllowedHost("downloads.nordlicht-app.example"));
        // A subdomain of the allowed host passes, but a name that only shares its trailing text
        // with no dot boundary is refused.
        assertFalse(UpdateDownloader.isAllowedHost("xnordlicht-app.example"));
        File outside = new File(activity.getCacheDir(), "update.apk");
        Files.write(outside.toPath(), new byte[] {1});
        // install must throw IllegalArgumentException for a file outside the update folder and
        // start no activity; if it returns normally, the AssertionError below fails the test.
        try {
            downloader.install(outside);
        } catch (IllegalArgumentException expected) {
            assertNull(shadowOf(activity).getNextStartedActivity());
            return;
        }
        throw new AssertionError("install outside the update folder was not refused");
    }
}
