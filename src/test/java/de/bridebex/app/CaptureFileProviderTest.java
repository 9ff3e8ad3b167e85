/*
 * Exercises the capture photo provider both through the content resolver and directly. One test
 * writes, reads, queries, types and deletes a file under the provider's capture path. The other
 * passes openFile and getType URIs that each differ from a valid one in a single part, and expects
 * every one of them to fail.
 */
package de.bridebex.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CaptureFileProviderTest {
    @Test
    public void servesACaptureFileThroughItsUri() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ContentResolver resolver = context.getContentResolver();
        Uri uri = Uri.parse("content://de.bridebex.app.photo/capture/capture-1.jpg");

        // The camera app writes the photo through the URI; it lands in the capture cache folder.
        try (OutputStream out = resolver.openOutputStream(uri, "w")) {
            out.write(new byte[]{1, 2, 3});
        }
        // The URI's last segment maps to a file of the same name in the capture folder of the
        // cache directory.
        File file = new File(new File(context.getCacheDir(), "capture"), "capture-1.jpg");
        assertEquals(3, file.length());
        try (InputStream in = resolver.openInputStream(uri)) {
            assertArrayEquals(new byte[]{1, 2, 3}, in.readAllBytes());
        }

        // A query with no projection still yields one row that carries the display name and the
        // byte size.
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("capture-1.jpg", cursor.getString(cursor.getColumnIndexOrThrow("_display_name")));
            assertEquals(3, cursor.getLong(cursor.getColumnIndexOrThrow("_size")));
        }
        assertEquals("image/jpeg", resolver.getType(uri));

        // Delete reports how many files it removed: 1 the first time, then 0 once the file is
        // gone, without throwing.
        assertEquals(1, resolver.delete(uri, null, null));
        assertFalse(file.exists());
        assertEquals(0, resolver.delete(uri, null, null));
    }

    @Test
    public void refusesOtherAuthorityPathAndExtension() {
        // The provider is built directly under the photo authority, so openFile and getType can be
        // called without going through a resolver.
        CaptureFileProvider provider = Robolectric.setupContentProvider(CaptureFileProvider.class, "de.bridebex.app.photo");
        for (String bad : new String[]{
                "content://de.bridebex.app.update/capture/a.jpg",
                "content://de.bridebex.app.photo/apk/a.jpg",
                "content://de.bridebex.app.photo/capture/../a.jpg",
                "content://de.bridebex.app.photo/capture/a.png"}) {
            Uri uri = Uri.parse(bad);
            // The URI is the assertion message, so a failure names the case that was let through.
            assertThrows(bad, FileNotFoundException.class, () -> provider.openFile(uri, "r"));
            assertThrows(bad, FileNotFoundException.class, () -> provider.getType(uri));
        }
    }
}
