/*
 * Fetches an app update over HTTPS from an allowed host. The download is streamed to a file while
 * it is hashed with SHA-256 and capped in size, and progress events are posted to the UI thread.
 * verifyPackageArchive inspects the archive through PackageManager: it checks for the same package
 * name, a version code not below the installed one, and at least one signing certificate hash
 * shared with the installed app. install hands a file from the update directory to the system
 * installer through a content URI with a read grant. sha256Hex hashes an existing file in 64 KiB
 * chunks.
 */
package app.channel;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.Uri;
import android.os.SystemClock;

import app.collections.ByteUtils;
import app.errors.Failures;
import io.flutter.plugin.common.EventChannel;
import app.media.MediaTask;
import app.storage.AppDirs;
import app.util.ErrorLogger;
import app.util.StringConcat;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UpdateDownloader {
    public final Activity activity;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public EventChannel.EventSink eventSink;
    public volatile boolean closed;
    public volatile boolean cancelled;

    public UpdateDownloader(Activity activity) {
        this.activity = activity;
    }

    public final void downloadApk(String url, File target, String expectedSha256)
            throws IOException, NoSuchAlgorithmException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(30_000);
            // Redirects are not followed, so the scheme and host checked below are those of the
            // requested URL, and a 3xx answer ends in the non-2xx error.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestProperty("Accept", "application/vnd.android.package-archive,application/octet-stream,*/*");
            connection.setRequestProperty("User-Agent", "Nordlicht/6.7.12");
            connection.connect();
            URL finalUrl = connection.getURL();
            if (!"https".equals(finalUrl.getProtocol().toLowerCase(Locale.ROOT))
                    || !isAllowedHost(finalUrl.getHost())) {
                throw new IllegalStateException("Der Download wurde auf einen nicht freigegebenen Host umgeleitet");
            }
            if (connection.getResponseCode() < 200 || connection.getResponseCode() >= 300) {
                throw new IllegalStateException("APK-Download fehlgeschlagen: HTTP " + connection.getResponseCode());
            }
            // The limit of 262144000 bytes is 250 MiB. An unknown length comes back as -1 and is
            // clamped to 0, which disables the length-based progress trigger while the byte cap in
            // the loop still applies.
            long expectedLength = connection.getContentLengthLong();
            if (expectedLength > 262144000L) {
                throw new IllegalStateException("Das angebotene Update ist ungewöhnlich groß");
            }
            expectedLength = Math.max(0L, expectedLength);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            long total = 0L;
            long lastProgressAt = 0L;
            // Each chunk is written and hashed in the same pass, so the digest describes exactly
            // the bytes in the file.
            try (BufferedInputStream input = new BufferedInputStream(connection.getInputStream());
                    FileOutputStream fileOutput = new FileOutputStream(target)) {
                byte[] buffer = new byte[65536];
                while (true) {
                    int read = input.read(buffer);
                    if (read < 0) {
                        break;
                    }
                    if (read == 0) {
                        continue;
                    }
                    total += read;
                    // The cap is checked before the chunk is written, so the file never grows past
                    // 250 MiB even when the server announced a smaller length or none.
                    if (total > 262144000L) {
                        throw new IllegalStateException("Das Update überschreitet das zulässige Größenlimit");
                    }
                    fileOutput.write(buffer, 0, read);
                    digest.update(buffer, 0, read);
                    // Progress is posted at most every 180 ms, and once the announced length is reached
                    long now = SystemClock.elapsedRealtime();
                    // lastProgressAt starts at 0, so the first chunk always posts. With an
                    // announced length of 1,000,000 bytes and chunks arriving 50 ms apart, an
                    // event goes out about every fourth chunk, plus one when total reaches
                    // 1,000,000, so the UI sees the final count.
                    if (now - lastProgressAt >= 180L || (expectedLength > 0 && total >= expectedLength)) {
                        lastProgressAt = now;
                        activity.runOnUiThread(new MediaTask(
                                23,
                                this,
                                new TransferStateEvent(
                                        this,
                                        "downloading",
                                        total,
                                        expectedLength)));
                    }
                }
                // Synced before the stream closes, so the length and hash checks below refer to
                // data on disk.
                fileOutput.getFD().sync();
            }
            if (target.length() <= 0) {
                throw new IllegalStateException("Die heruntergeladene APK ist leer");
            }
            String actualSha256 = ByteUtils.join(digest.digest(), "", new HexFormatOrFileFilter(13), 30);
            // The joined digest is compared as text with expectedSha256; an empty expected value
            // skips the comparison.
            if (expectedSha256.length() > 0 && !actualSha256.equals(expectedSha256)) {
                throw new IllegalStateException("Die APK-Prüfsumme stimmt nicht. Das Update wird nicht installiert");
            }
            // The ready event reports the file length as bytes done and falls back to it as the
            // total when no length was announced.
            long totalKnown = expectedLength > 0L ? expectedLength : target.length();
            activity.runOnUiThread(new MediaTask(
                    23,
                    this,
                    new TransferStateEvent(this, "ready", target.length(), totalKnown)));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * A file is only handed over if it is non-empty, its canonical parent is exactly the update
     * directory and its extension is apk in any letter case. The URI carries just the file name,
     * under an authority made of the package name plus ".update".
     */
    public final void install(File file) throws IOException {
        if (!file.isFile() || file.length() <= 0) {
            ErrorLogger.report("Die Update-Datei ist nicht vorhanden");
            return;
        }
        File updateDir = AppDirs.updateDir(activity).getCanonicalFile();
        File canonical = file.getCanonicalFile();
        if (!Intrinsics.areEqual(canonical.getParentFile(), updateDir)
                || !"apk".equals(FilesKt.getExtension(canonical).toLowerCase(Locale.ROOT))) {
            ErrorLogger.report("Update-Datei liegt außerhalb des erlaubten Cache-Ordners");
            return;
        }
        Uri uri = new Uri.Builder()
                .scheme("content")
                .authority(activity.getPackageName() + ".update")
                .appendPath("apk")
                .appendPath(canonical.getName())
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI, and the ClipData carries that
        // grant along with the intent.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setClipData(ClipData.newRawUri("Nordlicht-Update", uri));
        activity.startActivity(intent);
    }

    /**
     * The checks run in order: the archive must parse and name this app's package, and its version
     * code must not be lower than the installed one, so an equal version passes. After that, both
     * sides must share a signing certificate hash.
     */
    public final void verifyPackageArchive(File file) {
        try {
            PackageInfo archive = activity.getPackageManager()
                    .getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNING_CERTIFICATES);
            if (archive == null) {
                Failures.raise("Die heruntergeladene Datei ist keine gültige Android-APK");
                return;
            }
            if (!Intrinsics.areEqual(archive.packageName, activity.getPackageName())) {
                String packageName = archive.packageName;
                throw new IllegalStateException(StringConcat.concat(
                        "Das Update gehört nicht zur installierten Nordlicht-App (",
                        packageName == null ? "unbekannt" : packageName,
                        ")"));
            }
            PackageInfo installed = activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
            if (archive.getLongVersionCode() < installed.getLongVersionCode()) {
                Failures.raise("Das angebotene Update ist älter als die installierte Nordlicht-Version");
                return;
            }
            Set installedHashes = signatureHashes(installed.signingInfo);
            Set downloadedHashes = signatureHashes(archive.signingInfo);
            // Empty hash sets fail explicitly. A single shared hash is enough, so an update signed
            // with a rotated key passes when its certificate history still contains the installed
            // app's certificate.
            if (installedHashes.isEmpty()
                    || downloadedHashes.isEmpty()
                    || CollectionsKt.intersect(installedHashes, downloadedHashes).isEmpty()) {
                Failures.raise(
                        "Die Update-Signatur passt nicht zur installierten Nordlicht-App. "
                                + "Das Update wurde aus Sicherheitsgründen nicht an Android übergeben.");
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException exception) {
            throw sneakyThrow(exception);
        }
    }

    /**
     * Hashes each certificate's bytes with SHA-256. With multiple signers the current signers are
     * used; with a single signer the certificate history is used, which also lists earlier
     * certificates after key rotation. A null SigningInfo gives an empty set, which the caller
     * rejects.
     */
    public static Set signatureHashes(SigningInfo signingInfo) throws NoSuchAlgorithmException {
        if (signingInfo == null) {
            return SetsKt.emptySet();
        }
        Signature[] signatures = signingInfo.hasMultipleSigners()
                ? signingInfo.getApkContentsSigners()
                : signingInfo.getSigningCertificateHistory();
        Set<String> hashes = new LinkedHashSet<>();
        for (Signature signature : signatures) {
            hashes.add(ByteUtils.join(
                    MessageDigest.getInstance("SHA-256").digest(signature.toByteArray()),
                    "", new HexFormatOrFileFilter(15), 30));
        }
        return hashes;
    }

    public static boolean isAllowedHost(String host) {
        // A null host becomes empty and fails. Because the suffix check includes the leading dot,
        // a host that only ends in the same letters without a dot boundary is rejected.
        String normalized = host == null ? "" : StringsKt.trim(host).toString().toLowerCase(Locale.ROOT);
        return "nordlicht-app.example".equals(normalized) || normalized.endsWith(".nordlicht-app.example");
    }

    /**
     * Reads in 64 KiB chunks, so a large APK is never held in memory at once; zero-length reads
     * are skipped.
     */
    public static String sha256Hex(File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        try (FileInputStream input = new FileInputStream(file)) {
            byte[] buffer = new byte[65536];
            while (true) {
                int read = input.read(buffer);
                if (read < 0) {
                    break;
                }
                if (read > 0) {
                    digest.update(buffer, 0, read);
                }
            }
        }
        return ByteUtils.join(digest.digest(), "",
                new HexFormatOrFileFilter(14), 30);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the checked exception leaves unchanged; callers write "throw
        // sneakyThrow(e)" only so the compiler sees the path end.
        throw (T) thrown;
    }
}
