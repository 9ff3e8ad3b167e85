/*
 * Checks LegacyMigration against data written in the previous encrypted preferences format. Values
 * are encrypted with the app's secret key and stored in the old preferences file. migrate() then
 * copies the session into SecureStore under new keys and returns a JSON report. If one value
 * cannot be decrypted, the migration is blocked and nothing is copied.
 */
package app.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import app.util.MultiHandler;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;

import keystore.AndroidKeyStoreProvider;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LegacyMigrationTest {
    private Context context;

    @Before
    public void setUp() {
        // The keystore provider must be installed before any key is requested, or writeLegacy
        // cannot obtain its key.
        AndroidKeyStoreProvider.install();
        context = RuntimeEnvironment.getApplication();
    }

    // The previous generation's format: Base64 of the 12-byte IV and the AES-GCM ciphertext.
    private void writeLegacy(String key, String value) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The key comes from the same MultiHandler call the app uses, so the migration can decrypt
        // what this helper writes.
        cipher.init(Cipher.ENCRYPT_MODE, MultiHandler.getOrCreateSecretKey());
        byte[] ct = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        byte[] all = new byte[12 + ct.length];
        // The IV goes in front and the ciphertext follows it, so a reader splits the decoded bytes
        // at offset 12.
        System.arraycopy(cipher.getIV(), 0, all, 0, 12);
        System.arraycopy(ct, 0, all, 12, ct.length);
        // commit() writes at once, so the data is in place before migrate() reads it.
        context.getSharedPreferences("bridebex_secure_v1", 0).edit()
                .putString(key, Base64.encodeToString(all, Base64.NO_WRAP)).commit();
    }

    @Test
    public void copiesTheOldSessionIntoTheNewKeysAndReportsIt() throws Exception {
        writeLegacy("device_id", "geraet-7");
        writeLegacy("device_token_v3", "token-abc");
        writeLegacy("group_profiles_v3", "[{\"id\":\"g1\",\"name\":\"Nord\"}]");
        writeLegacy("active_group_id_v3", "g1");
        // An offline marker for group g1 becomes the one-element list ["g1"] in the new store.
        writeLegacy("temporary_offline_g1", "1");
        SecureStore store = new SecureStore(context);

        JSONObject report = new LegacyMigration(context, store).migrate();

        assertTrue(report.getBoolean("performedNow"));
        assertTrue(report.getBoolean("legacyDataFound"));
        assertFalse(report.getBoolean("blocked"));
        // The profiles array holds one object, so the report counts one group.
        assertEquals(1, report.getInt("groupCount"));
        assertEquals("g1", report.getString("activeGroupId"));
        assertEquals("geraet-7", store.read("bridebex.flutter.network.deviceId"));
        assertEquals("token-abc", store.read("bridebex.flutter.network.deviceToken"));
        assertEquals("g1", store.read("bridebex.flutter.network.activeGroup"));
        assertEquals("[\"g1\"]", store.read("bridebex.flutter.network.offlineGroups"));
        // Migration also writes a completion marker into the new store.
        assertEquals("1", store.read("bridebex.flutter.migration.3_0_16.completed"));
        // The old data stays where it was.
        assertTrue(context.getSharedPreferences("bridebex_secure_v1", 0).contains("device_id"));
    }

    @Test
    public void blocksWhenASessionValueCannotBeDecrypted() throws Exception {
        writeLegacy("device_id", "geraet-7");
        // These bytes were not produced by the cipher, so decrypting them fails the GCM
        // authentication check.
        context.getSharedPreferences("bridebex_secure_v1", 0).edit()
                .putString("device_token_v3", Base64.encodeToString(new byte[40], Base64.NO_WRAP)).commit();
        SecureStore store = new SecureStore(context);

        JSONObject report = new LegacyMigration(context, store).migrate();

        assertTrue(report.getBoolean("blocked"));
        // The device id, which decrypts correctly, is not copied either, so a blocked migration
        // writes nothing to the new store.
        assertEquals(null, store.read("bridebex.flutter.network.deviceId"));
    }
}
