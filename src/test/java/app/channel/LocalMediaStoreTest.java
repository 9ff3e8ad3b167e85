/*
 * Drives the encrypted media store owned by the main activity under Robolectric, with the keystore
 * provider installed first. The tests save, read and delete through the store's own folders and
 * compare each file's first bytes with the store's MAGIC header. They also check that paths
 * resolving outside those folders are refused before any read or write. The migration test mixes a
 * plain file, an already encrypted file and a plain file written later, which shows what a single
 * migration pass converts.
 */
package app.channel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import de.bridebex.app.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import keystore.AndroidKeyStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalMediaStoreTest {
    private MainActivity activity;
    private LocalMediaStore store;

    @Before
    public void setUp() {
        // Installed before the activity is built, so the activity and the store it creates find
        // the provider already in place.
        AndroidKeyStoreProvider.install();
        activity = Robolectric.buildActivity(MainActivity.class).create().get();
        store = activity.encryptedMediaStore;
    }

    /**
     * Returns the first four bytes, the length the MAGIC comparisons expect; copyOf pads a shorter
     * file with zero bytes.
     */
    private static byte[] head(File file) throws Exception {
        return Arrays.copyOf(Files.readAllBytes(file.toPath()), 4);
    }

    @Test
    public void savesEncryptedReadsAndDeletes() throws Exception {
        byte[] note = "Sprachnotiz".getBytes();
        File target = store.audioFile("note/1");
        // The slash in the id "note/1" becomes an underscore and the ".sbe" suffix is added, so
        // the id stays a single file name inside the audio folder.
        assertTrue(target.getName().equals("note_1.sbe"));

        store.saveMedia(target, note);

        assertArrayEquals(LocalMediaStore.MAGIC, head(target));
        assertArrayEquals(note, store.readMedia(target.getPath()));
        // The AAD binds the file to its name: a renamed copy does not decrypt.
        File renamed = new File(store.audioDir, "other.sbe");
        Files.copy(target.toPath(), renamed.toPath());
        // Any exception type satisfies this check; the copy holds the same bytes as the original,
        // and only its name differs.
        assertThrows(Exception.class, () -> store.readMedia(renamed.getPath()));
        // deleteMedia reports true for a file it removed, and the last check confirms the file is
        // gone from disk.
        assertTrue(store.deleteMedia(target.getPath()));
        assertFalse(target.exists());
    }

    @Test
    public void refusesPathsOutsideTheStore() {
        File outside = new File(activity.getCacheDir(), "x.sbe");
        assertThrows(IllegalArgumentException.class, () -> store.readMedia(outside.getPath()));
        assertThrows(IllegalArgumentException.class,
                () -> store.readMedia(new File(store.photosDir, "../audio_notes/../../x.sbe").getPath()));
        assertThrows(IllegalArgumentException.class, () -> store.saveMedia(outside, new byte[] {1}));
        // The refused save must also leave no file behind at the outside path.
        assertFalse(outside.exists());
    }

    @Test
    public void migratesPlainLegacyFilesOnce() throws Exception {
        byte[] plain = "alte Notiz".getBytes();
        File legacy = new File(store.audioDir, "legacy.m4a");
        Files.write(legacy.toPath(), plain);
        File encrypted = store.audioFile("done");
        store.saveMedia(encrypted, plain);
        // Raw bytes are captured before migrating so an untouched encrypted file can be compared
        // byte for byte afterwards.
        byte[] encryptedBefore = Files.readAllBytes(encrypted.toPath());

        store.migrateLegacyEncryption();

        // The plain legacy file now starts with the header and still reads back as its original
        // bytes under its old name.
        assertArrayEquals(LocalMediaStore.MAGIC, head(legacy));
        assertArrayEquals(plain, store.readMedia(legacy.getPath()));
        // A file that was already encrypted is left as it was.
        assertArrayEquals(encryptedBefore, Files.readAllBytes(encrypted.toPath()));

        File later = new File(store.photosDir, "later.jpg");
        Files.write(later.toPath(), plain);
        store.migrateLegacyEncryption();
        // A plain file that appears after the first pass is still plain after a second call, so
        // the migration only does its work on its first run.
        assertArrayEquals(plain, Files.readAllBytes(later.toPath()));
    }
}
