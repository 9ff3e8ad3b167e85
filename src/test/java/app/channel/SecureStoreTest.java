/*
 * Tests SecureStore, which encrypts string values and routes each key to a SharedPreferences file
 * chosen from the key, with the journal key kept in a separate file. Values are written through
 * one instance and read through fresh ones, so every read must come from storage. The raw helper
 * reads the stored text directly to check the "v2:" prefix and that no plaintext appears. The last
 * test writes a value in an older, unprefixed format and checks that reading it both decodes it
 * and rewrites it in the current format.
 */
package app.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.File;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;

import keystore.AndroidKeyStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SecureStoreTest {
    private Context context;

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Reads the stored string without decrypting it; returns null when the file has no entry for
     * the key.
     */
    private String raw(String file, String key) {
        return context.getSharedPreferences(file, 0).getString(key, null);
    }

    @Test
    public void writesEncryptedRoutedValuesAndReadsAndDeletesThem() throws Exception {
        SecureStore store = new SecureStore(context);
        store.write("bridebex.flutter.network.deviceId", "geheim-1");
        store.write("bridebex.flutter.network.state.v2", "geheim-2");
        store.write("bridebex.flutter.preview.draft.a", "geheim-3");
        store.write("bridebex.flutter.network.bootstrap.g1", "geheim-4");

        String stored = raw("bridebex_flutter_secure_v1", "bridebex.flutter.network.deviceId");
        assertTrue(stored.startsWith("v2:"));
        // The stored form must not contain any part of the plaintext.
        assertFalse(stored.contains("geheim"));
        assertTrue(raw("bridebex_flutter_secure_network_state_v1", "bridebex.flutter.network.state.v2").startsWith("v2:"));
        assertTrue(raw("bridebex_flutter_secure_drafts_v1", "bridebex.flutter.preview.draft.a").startsWith("v2:"));
        assertTrue(raw("bridebex_flutter_secure_network_cache_v1", "bridebex.flutter.network.bootstrap.g1").startsWith("v2:"));
        // A routed key is stored only in its own file; the main file has no entry for the state
        // key.
        assertNull(raw("bridebex_flutter_secure_v1", "bridebex.flutter.network.state.v2"));

        // A fresh instance has no cache: every value comes back from its own file.
        SecureStore reopened = new SecureStore(context);
        assertEquals("geheim-1", reopened.read("bridebex.flutter.network.deviceId"));
        assertEquals("geheim-2", reopened.read("bridebex.flutter.network.state.v2"));
        assertEquals("geheim-3", reopened.read("bridebex.flutter.preview.draft.a"));
        assertEquals("geheim-4", reopened.read("bridebex.flutter.network.bootstrap.g1"));

        reopened.delete("bridebex.flutter.network.state.v2");
        // Writing null removes the entry just as delete does, which the third instance confirms.
        store.write("bridebex.flutter.network.deviceId", null);
        SecureStore third = new SecureStore(context);
        assertNull(third.read("bridebex.flutter.network.state.v2"));
        assertNull(third.read("bridebex.flutter.network.deviceId"));
    }

    @Test
    public void keepsTheJournalEncryptedInItsOwnFile() throws Exception {
        new SecureStore(context).write("bridebex.e2ee.journal.v1", "{\"journal\":1}");

        // The journal is a file in the no-backup directory, not a preference entry.
        File file = new File(context.getNoBackupFilesDir(), "e2ee-journal.v1");
        assertTrue(file.isFile());
        // ISO-8859-1 maps each byte to one character, so any ciphertext can be scanned for the
        // word without decoding errors.
        assertFalse(new String(java.nio.file.Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).contains("journal"));
        assertNull(raw("bridebex_flutter_secure_v1", "bridebex.e2ee.journal.v1"));

        SecureStore reopened = new SecureStore(context);
        assertEquals("{\"journal\":1}", reopened.read("bridebex.e2ee.journal.v1"));
        reopened.delete("bridebex.e2ee.journal.v1");
        assertFalse(file.exists());
        assertNull(new SecureStore(context).read("bridebex.e2ee.journal.v1"));
    }

    @Test
    public void upgradesALegacyValueOnRead() throws Exception {
        SecureStore store = new SecureStore(context);
        // Legacy form: Base64 of IV and ciphertext, encrypted without AAD
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The store's own key is used, so the stored value differs from the current form only in
        // its layout and the missing AAD.
        cipher.init(Cipher.ENCRYPT_MODE, store.getSecretKey());
        byte[] ciphertext = cipher.doFinal("alt".getBytes(StandardCharsets.UTF_8));
        // A 12-byte GCM IV followed by the ciphertext and tag, all stored as one Base64 string
        // with no prefix.
        byte[] combined = new byte[12 + ciphertext.length];
        System.arraycopy(cipher.getIV(), 0, combined, 0, 12);
        System.arraycopy(ciphertext, 0, combined, 12, ciphertext.length);
        SharedPreferences prefs = context.getSharedPreferences("bridebex_flutter_secure_v1", 0);
        prefs.edit().putString("bridebex.flutter.network.groups", Base64.encodeToString(combined, Base64.NO_WRAP)).commit();

        // Reading returns the plain value and rewrites the entry with the "v2:" prefix, and a
        // fresh instance can still read the rewritten value.
        assertEquals("alt", store.read("bridebex.flutter.network.groups"));
        assertTrue(raw("bridebex_flutter_secure_v1", "bridebex.flutter.network.groups").startsWith("v2:"));
        assertEquals("alt", new SecureStore(context).read("bridebex.flutter.network.groups"));
    }
}
