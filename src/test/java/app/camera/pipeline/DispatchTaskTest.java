/*
 * Runs DispatchTask synchronously on a MainActivity built by Robolectric, once with a captured
 * photo and once with a recovery exporter. For a photo, the answer goes to the holder in the
 * activity's pendingPhotoResult. It is either a map describing the downscaled, encrypted stored
 * copy or a PHOTO_ERROR code, and the source file is deleted either way. For an export, the
 * exporter's holder gets TRUE after the bytes are written to the target, or FALSE when the target
 * cannot be written.
 */
package app.camera.pipeline;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import app.channel.LocalMediaStore;

import de.bridebex.app.MainActivity;

import files.FileAction;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.Random;

import keystore.AndroidKeyStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import pipeline.RecoveryExporter;

import results.RecordedResult;

// Real image decoding and encoding, so a broken image is recognised as one.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // Installed before the activity is built, so the keystore provider is present when the
        // activity is created.
        AndroidKeyStoreProvider.install();
        activity = Robolectric.buildActivity(MainActivity.class).create().get();
    }

    /**
     * Writes content to a file with the given name in the activity's cache directory and returns
     * that file.
     */
    private File capture(String name, byte[] content) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), content);
        return file;
    }

    @Test
    public void importsAPhotoIntoTheEncryptedStoreAndAnswersItsMap() throws Exception {
        // A noisy 3000 x 2000 picture, so the JPEG needs the quality and size steps.
        Bitmap bitmap = Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888);
        // The fixed seed 7 makes the noise, and so the source JPEG, the same on every run. Only
        // every fourth pixel in each direction is set.
        Random random = new Random(7);
        for (int y = 0; y < 2000; y += 4) {
            for (int x = 0; x < 3000; x += 4) {
                bitmap.setPixel(x, y, Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
            }
        }
        File photo = new File(activity.getCacheDir(), "capture-1.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        RecordedResult answer = new RecordedResult();
        activity.pendingPhotoResult = answer;

        // run() executes on this thread, so the holder is filled by the time it returns.
        new DispatchTask(activity, new FileAction(12, photo), Uri.fromFile(photo), 21).run();

        Map map = (Map) answer.value;
        // The map keys must appear in exactly this order.
        assertEquals(Arrays.asList("key", "path", "width", "height", "sizeBytes"), Arrays.asList(map.keySet().toArray()));
        assertFalse(photo.exists());
        // From a 3000 x 2000 source, the long side must come out at most 1280 and the size at most
        // 300 KiB (307200 bytes).
        assertTrue(Math.max((Integer) map.get("width"), (Integer) map.get("height")) <= 1280);
        assertTrue((Long) map.get("sizeBytes") <= 300 * 1024);
        File stored = new File((String) map.get("path"));
        byte[] raw = Files.readAllBytes(stored.toPath());
        // The file on disk starts with the store's four-byte MAGIC. readMedia returns the
        // decrypted JPEG, whose length must equal sizeBytes and whose decoded size must match
        // width and height.
        assertArrayEquals(LocalMediaStore.MAGIC, Arrays.copyOf(raw, 4));
        byte[] jpeg = activity.encryptedMediaStore.readMedia(stored.getPath());
        assertEquals((long) (Long) map.get("sizeBytes"), jpeg.length);
        Bitmap decoded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(map.get("width"), decoded.getWidth());
        assertEquals(map.get("height"), decoded.getHeight());
        // The pending holder is cleared once it has been answered.
        assertNull(activity.pendingPhotoResult);
    }

    @Test
    public void aBrokenImageEndsInPhotoError() throws Exception {
        // Plain text bytes under a .jpg name, which cannot be decoded as an image.
        File photo = capture("capture-2.jpg", "kein Bild".getBytes());
        RecordedResult answer = new RecordedResult();
        activity.pendingPhotoResult = answer;

        new DispatchTask(activity, new FileAction(12, photo), Uri.fromFile(photo), 21).run();

        assertEquals("PHOTO_ERROR", answer.code);
        assertEquals("Unbekanntes oder beschädigtes Bildformat", answer.message);
        // The source is deleted even when the import fails.
        assertFalse(photo.exists());
    }

    @Test
    public void recoveryExportWritesReadsBackAndReportsTheOutcome() throws Exception {
        byte[] secret = "wiederherstellung".getBytes();
        // The old content is longer than the secret, so the byte check below also shows the file
        // was truncated, not only overwritten at its start.
        File document = capture("export.bin", "alter, längerer Inhalt des Dokuments".getBytes());
        RecordedResult answer = new RecordedResult();
        RecoveryExporter exporter = new RecoveryExporter(activity, secret.clone(), answer);
        byte[] copy = secret.clone();

        // copy is the array the task receives. Afterwards it must be all zeros and the exporter's
        // pendingBytes must be null.
        new DispatchTask(exporter, copy, Uri.fromFile(document), 22).run();

        assertEquals(Boolean.TRUE, answer.value);
        assertArrayEquals(secret, Files.readAllBytes(document.toPath()));
        assertArrayEquals(new byte[secret.length], copy);
        assertNull(exporter.pendingBytes);

        RecordedResult refused = new RecordedResult();
        RecoveryExporter failing = new RecoveryExporter(activity, secret.clone(), refused);
        // The parent folders do not exist, so the write fails and the holder gets FALSE.
        File missing = new File(activity.getCacheDir(), "nicht/da/export.bin");
        new DispatchTask(failing, secret.clone(), Uri.fromFile(missing), 22).run();
        assertEquals(Boolean.FALSE, refused.value);
    }
}
