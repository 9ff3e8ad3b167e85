/*
 * Keeps photos and audio notes in app-private storage, encrypted with AES-GCM. saveMedia writes a
 * header, a fresh IV and the ciphertext through writeAtomically. The additional authenticated data
 * is tied to the media class and the file name, so a file only decrypts where it was written.
 * Requested paths are canonicalized and accepted only directly inside the photo or audio
 * directory. Files without the header are returned as plaintext, which lets
 * migrateLegacyEncryption rewrite them once and record completion in preferences.
 */
package app.channel;

import android.content.SharedPreferences;

import app.support.DeferredCall;
import app.util.ErrorLogger;
import app.util.StringConcat;

import de.bridebex.app.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class LocalMediaStore {
    // Header of encrypted media files; followed by a 12-byte IV and the ciphertext
    public static final byte[] MAGIC = new byte[] {83, 66, 77, 1};
    public final File photosDir;
    public final File audioDir;
    public final File audioRecordingTmpDir;
    public final File audioPlaybackTmpDir;
    public final String keyAlias;
    public final SharedPreferences migrationPrefs;
    /**
     * Held as Object and cast to Lazy and then SecretKey at each use; SYNCHRONIZED mode gives
     * concurrent first reads a single shared initialization.
     */
    public final Object secretKey = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DeferredCall(11, this));

    public LocalMediaStore(MainActivity activity) {
        this.photosDir = new File(activity.getFilesDir(), "local_photos");
        this.photosDir.mkdirs();
        this.audioDir = new File(activity.getFilesDir(), "audio_notes");
        this.audioDir.mkdirs();
        this.audioRecordingTmpDir = new File(activity.getCacheDir(), "audio-recording-tmp");
        this.audioRecordingTmpDir.mkdirs();
        this.audioPlaybackTmpDir = new File(activity.getCacheDir(), "audio-playback-tmp");
        this.audioPlaybackTmpDir.mkdirs();
        this.keyAlias = "bridebex_local_media_aes_v1";
        this.migrationPrefs = activity.getSharedPreferences("bridebex_media_migration_v1",
                android.content.Context.MODE_PRIVATE);
    }

    /**
     * The temp file sits in the target's own directory so the move can be atomic, and its bytes
     * are synced before the move, so a crash leaves either the old file or the complete new one
     * rather than a partial write.
     */
    public static void writeAtomically(File target, byte[] content) throws IOException {
        File temp = File.createTempFile(StringConcat.concat(".", target.getName(), "."),
                ".tmp", target.getParentFile());
        try {
            try (FileOutputStream output = new FileOutputStream(temp)) {
                output.write(content);
                output.getFD().sync();
            }
            try {
                Files.move(temp.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING,
                        StandardCopyOption.ATOMIC_MOVE);
            } catch (Throwable atomicUnavailable) {
                // Where an atomic move is unsupported, a plain replacing move is used instead,
                // without the all-or-nothing guarantee.
                Files.move(temp.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } finally {
            // The temp file only remains when writing or moving failed; it is removed here while
            // the original exception keeps propagating.
            if (temp.exists()) {
                try {
                    temp.delete();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * For x.jpg directly in photosDir the data ends in ":photo:x.jpg". Renaming the file or moving
     * it to the other directory changes this data, so GCM decryption then fails its tag check.
     * Directories are compared in canonical form, as in resolveMediaPath.
     */
    public final byte[] buildAad(File target) throws IOException {
        File parent = target.getParentFile() != null ? target.getParentFile().getCanonicalFile() : null;
        String mediaClass = Intrinsics.areEqual(parent, photosDir.getCanonicalFile())
                ? "photo"
                : Intrinsics.areEqual(parent, audioDir.getCanonicalFile()) ? "audio" : null;
        if (mediaClass == null) {
            ErrorLogger.report("Unbekannte Medienklasse");
            return null;
        }
        return ("bridebex-local-media-v1:" + mediaClass + ":" + target.getName())
                .getBytes(Charsets.UTF_8);
    }

    /**
     * An already missing file counts as deleted, so true is returned; otherwise the result of
     * File.delete decides.
     */
    public final synchronized boolean deleteMedia(String requestedPath) {
        File target = resolveMediaFile(requestedPath);
        return !target.exists() || target.delete();
    }

    /**
     * The preferences flag ends later calls early. Each file chosen by the filter is read,
     * re-encrypted in place by saveMedia and decrypted again. Any mismatch throws before the flag
     * is set, so the next call starts the migration again.
     */
    public final synchronized void migrateLegacyEncryption() {
        if (migrationPrefs.getBoolean("legacy_encryption_complete", false)) {
            return;
        }
        Iterator dirIterator = CollectionsKt.listOf(new File[] {photosDir, audioDir}).iterator();
        while (dirIterator.hasNext()) {
            File dir = (File)dirIterator.next();
            final File[] files = dir.listFiles();
            if (files == null) {
                continue;
            }
            Sequence items = files.length == 0 ? SequencesKt.emptySequence() : ArraysKt.asSequence(files);
            HexFormatOrFileFilter filter = new HexFormatOrFileFilter(16, this);
            Iterator fileIterator = new FilteringSequence(items, true, filter).iterator();
            while (fileIterator.hasNext()) {
                File file = (File)fileIterator.next();
                byte[] content = FilesKt.readBytes(file);
                saveMedia(file, content);
                if (!Arrays.equals(readDecrypted(file), content)) {
                    throw new IllegalStateException("Medienmigration konnte nicht verifiziert werden");
                }
            }
        }
        // commit is synchronous and returns false when the flag could not be persisted; that case
        // is treated as a failed migration.
        if (!migrationPrefs.edit().putBoolean("legacy_encryption_complete", true).commit()) {
            throw new IllegalStateException("Medienmigration konnte nicht als abgeschlossen markiert werden");
        }
    }

    public final File audioFile(String noteId) {
        // Each character outside letters, digits, dot, underscore and hyphen becomes exactly one
        // underscore, so "a/b c" turns into "a_b_c" and then "a_b_c.sbe"; as nothing is dropped,
        // only an empty id ends up blank.
        String safeName = noteId.replaceAll("[^A-Za-z0-9._-]", "_");
        if (StringsKt.isBlank(safeName)) {
            ErrorLogger.report("Audiodateiname fehlt");
            return null;
        }
        if (!safeName.endsWith(".sbe")) {
            safeName = safeName + ".sbe";
        }
        return new File(audioDir, safeName);
    }

    public final byte[] readDecrypted(File file) {
        try {
            byte[] data = FilesKt.readBytes(file);
            // A file without the MAGIC header is legacy plaintext and is returned unchanged.
            if (data.length < MAGIC.length || !Arrays.equals(ArraysKt.copyOfRange(data, 0, MAGIC.length), MAGIC)) {
                return data;
            }
            // Encrypted files need more than 4 + 12 + 16 = 32 bytes: the header, the IV, the
            // 16-byte GCM tag and at least one content byte, which saveMedia always provides by
            // rejecting empty content.
            if (data.length <= MAGIC.length + 12 + 16) {
                ErrorLogger.report("Verschluesselte Mediendatei ist beschaedigt");
                return null;
            }
            byte[] iv = ArraysKt.copyOfRange(data, MAGIC.length, MAGIC.length + 12);
            byte[] ciphertext = ArraysKt.copyOfRange(data, MAGIC.length + 12, data.length);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, (SecretKey)((Lazy)secretKey).getValue(), new GCMParameterSpec(128, iv));
            // The AAD comes from the file's current location; a wrong key, changed bytes or a
            // moved file make doFinal throw, and that is rethrown unchecked.
            cipher.updateAAD(buildAad(file));
            return cipher.doFinal(ciphertext);
        } catch (IOException | GeneralSecurityException exception) {
            throw sneakyThrow(exception);
        }
    }

    public final synchronized byte[] readMedia(String requestedPath) {
        File target = resolveMediaFile(requestedPath);
        if (!target.isFile()) {
            throw new IllegalArgumentException("Lokale Mediendatei ist nicht mehr vorhanden");
        }
        return readDecrypted(target);
    }

    /**
     * Canonicalizing resolves ".." and symbolic links before the check.
     * "local_photos/../audio_notes/n.sbe" resolves into the audio directory and passes, while a
     * file in a subfolder of local_photos fails because its parent is the subfolder.
     */
    public final File resolveMediaPath(File requested) {
        try {
            File canonical = requested.getCanonicalFile();
            File photos = photosDir.getCanonicalFile();
            File audio = audioDir.getCanonicalFile();
            if (Intrinsics.areEqual(canonical.getParentFile(), photos)
                    || Intrinsics.areEqual(canonical.getParentFile(), audio)) {
                return canonical;
            }
            ErrorLogger.report("Medienpfad liegt ausserhalb des privaten Nordlicht-Speichers");
            return null;
        } catch (IOException exception) {
            throw sneakyThrow(exception);
        }
    }

    public final File resolveMediaFile(String requestedPath) {
        if (StringsKt.isBlank(requestedPath)) {
            ErrorLogger.report("Medienpfad fehlt");
            return null;
        }
        return resolveMediaPath(new File(requestedPath));
    }

    public final synchronized long saveMedia(File target, byte[] content) {
        try {
            if (content.length == 0) {
                throw new IllegalArgumentException("Medieninhalt darf nicht leer sein");
            }
            target = resolveMediaPath(target);
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Without explicit parameters the provider generates a fresh random IV for each
            // encryption; it is read back through getIV and stored right after MAGIC, where
            // readDecrypted expects 12 bytes.
            cipher.init(Cipher.ENCRYPT_MODE, (SecretKey)((Lazy)secretKey).getValue());
            cipher.updateAAD(buildAad(target));
            byte[] encrypted = cipher.doFinal(content);
            writeAtomically(target, ArraysKt.plus(ArraysKt.plus(MAGIC, cipher.getIV()), encrypted));
            return content.length;
        } catch (IOException | GeneralSecurityException exception) {
            throw sneakyThrow(exception);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
