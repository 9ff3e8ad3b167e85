/*
 * Keeps string values encrypted with AES-GCM under one lazily obtained SecretKey. Values go into
 * four SharedPreferences files chosen by key, except the single journal key, which lives in an
 * AtomicFile in the no-backup directory. Every value is encrypted with aadFor(key) as additional
 * data, so a ciphertext copied under another key fails to decrypt. Prefs entries are "v2:" plus
 * Base64 of IV and ciphertext, while the journal file holds the raw bytes. lockFor and prefsFor
 * map keys the same way, so each key's reads and writes are serialized on the monitor of its
 * store.
 */
package app.channel;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AtomicFile;
import android.util.Base64;

import functions.KeySupplier;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class SecureStore {
    /**
     * These exact keys have their decrypted value, or their absence, kept in valueCache. Read,
     * write and delete all check this list before touching the cache.
     */
    public static final String[] cacheableNames = {"bridebex.flutter.preview.state", "bridebex.flutter.network.state.v2"};

    public final SharedPreferences defaultPrefs;
    public final SharedPreferences draftPrefs;
    public final SharedPreferences networkStatePrefs;
    public final SharedPreferences networkCachePrefs;
    /**
     * Holds only the journal key. Writes go through startWrite and finishWrite, so a failed write
     * leaves the last committed content in place.
     */
    public final AtomicFile journalFile;
    public final String keyAlias = "bridebex_flutter_local_aes_v1";
    /**
     * There is one monitor per prefs group plus one for the journal, so work on different stores
     * does not block each other. lockFor chooses among the first four.
     */
    public final Object defaultLock = new Object();
    public final Object draftLock = new Object();
    public final Object networkStateLock = new Object();
    public final Object bootstrapLock = new Object();
    public final Object journalLock = new Object();
    // Decrypted values of the frequently read state keys
    public final Map<String, String> valueCache = Collections.synchronizedMap(new LinkedHashMap<>());
    /**
     * journalLoaded separates "not read yet" from a cached null in journalCache. Both are volatile
     * but are only changed while journalLock is held.
     */
    public volatile boolean journalLoaded;
    public volatile String journalCache;
    /**
     * SYNCHRONIZED mode makes concurrent first callers wait for a single initialization.
     * getSecretKey casts the resulting value.
     */
    public final Object keyHolder = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KeySupplier(13, this));

    /**
     * Nothing is read from disk here; the journal and the key are loaded on first use.
     */
    public SecureStore(Context context) {
        File file = new File(context.getNoBackupFilesDir(), "e2ee-journal.v1");
        this.journalFile = new AtomicFile(file);
        this.defaultPrefs = context.getSharedPreferences("bridebex_flutter_secure_v1", Context.MODE_PRIVATE);
        this.networkStatePrefs = context.getSharedPreferences("bridebex_flutter_secure_network_state_v1", Context.MODE_PRIVATE);
        this.draftPrefs = context.getSharedPreferences("bridebex_flutter_secure_drafts_v1", Context.MODE_PRIVATE);
        this.networkCachePrefs = context.getSharedPreferences("bridebex_flutter_secure_network_cache_v1", Context.MODE_PRIVATE);
    }

    // Additional authenticated data that binds a ciphertext to its storage key
    public static byte[] aadFor(String key) {
        // Example: key "a" yields the UTF-8 bytes of "bridebex-secure-store-v2:a".
        return ("bridebex-secure-store-v2:" + key).getBytes(Charsets.UTF_8);
    }

    /**
     * Decodes values stored without the "v2:" prefix: Base64 of a 12-byte IV followed by the
     * ciphertext and its GCM tag, with no additional data. read calls it only for such entries.
     */
    public final String decrypt(String combined) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // NO_WRAP, matching how write encodes.
        byte[] decoded = Base64.decode(combined, Base64.NO_WRAP);
        // Input no longer than the IV alone cannot hold any ciphertext, so it is rejected before a
        // Cipher is created.
        if (decoded.length <= 12) {
            n7.f_2.h("Ungültiger verschlüsselter Wert");
            return null;
        }
        byte[] iv = ArraysKt.copyOfRange(decoded, 0, 12);
        byte[] ciphertext = ArraysKt.copyOfRange(decoded, 12, decoded.length);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // A 128-bit tag matches what write produces.
        cipher.init(Cipher.DECRYPT_MODE, getSecretKey(), new GCMParameterSpec(128, iv));
        // doFinal verifies the tag and throws AEADBadTagException, a BadPaddingException, when the
        // key, IV or data do not match.
        byte[] plaintext = cipher.doFinal(ciphertext);
        return new String(plaintext, Charsets.UTF_8);
    }

    /**
     * Uses the same layout as decrypt, but the tag also covers aadFor(key). A value moved to a
     * different key therefore fails in doFinal.
     */
    public final String decryptWithAad(String key, String combined) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] decoded = Base64.decode(combined, Base64.NO_WRAP);
        if (decoded.length <= 12) {
            n7.f_2.h("Ungültiger verschlüsselter Wert");
            return null;
        }
        byte[] iv = ArraysKt.copyOfRange(decoded, 0, 12);
        byte[] ciphertext = ArraysKt.copyOfRange(decoded, 12, decoded.length);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, getSecretKey(), new GCMParameterSpec(128, iv));
        cipher.updateAAD(aadFor(key));
        byte[] plaintext = cipher.doFinal(ciphertext);
        return new String(plaintext, Charsets.UTF_8);
    }

    /**
     * Returns the decrypted value, or null when nothing is stored. Corrupt prefs data throws
     * IllegalStateException, while journal failures surface as their original exception. All of
     * these leave through rethrowUnchecked without extra wrapping.
     */
    public final String read(String key) {
        try {
            String value;
            if (StringsKt.isBlank(key)) {
                n7.f_2.h("Speicherschlüssel fehlt");
                return null;
            }
            if (!Intrinsics.areEqual(key, "bridebex.e2ee.journal.v1")) {
                synchronized (lockFor(key)) {
                    // Non-cacheable keys always go to disk. Cacheable keys go to disk only until a
                    // read, write or delete has put an entry in the cache, and that entry may be
                    // null.
                    if (!isCacheable(key) || !this.valueCache.containsKey(key)) {
                        SharedPreferences prefs = prefsFor(key);
                        String stored = prefs.getString(key, null);
                        // A value missing from its own store is looked for in defaultPrefs, where
                        // an older copy may remain; the next write for that key removes the copy.
                        if (stored == null && prefs != this.defaultPrefs) {
                            stored = this.defaultPrefs.getString(key, null);
                        }
                        if (stored == null) {
                            if (isCacheable(key)) {
                                // Caching the null avoids repeated disk lookups for a state key
                                // that is absent.
                                this.valueCache.put(key, null);
                            }
                            return null;
                        }
                        Object result;
                        try {
                            if (StringsKt.startsWith(stored, "v2:", false)) {
                                result = decryptWithAad(key, StringsKt.removePrefix(stored, "v2:"));
                            } else {
                                // Legacy values without AAD are rewritten in the "v2:" format
                                String legacyValue = decrypt(stored);
                                result = legacyValue;
                                // Rewrites the value as "v2:" with AAD. write takes the same
                                // monitor again, which works because Java monitors are reentrant.
                                write(key, legacyValue);
                            }
                        } catch (Throwable th) {
                            result = new x7.e_2(th);
                        }
                        Throwable error = x7.f_2.a(result);
                        if (error != null) {
                            // One message covers both corrupt data and a changed Keystore key,
                            // because a GCM tag failure cannot tell the two apart.
                            throw new IllegalStateException("Verschlüsselter Wert ist beschädigt oder der Keystore-Schlüssel passt nicht mehr", error);
                        }
                        String decrypted = (String) result;
                        if (isCacheable(key)) {
                            this.valueCache.put(key, decrypted);
                        }
                        return decrypted;
                    }
                    // This is a cache hit; a null here means the key is known to be absent.
                    return this.valueCache.get(key);
                }
            }
            synchronized (this.journalLock) {
                // A failed read leaves journalLoaded false, so the next call tries the file again.
                if (this.journalLoaded) {
                    return this.journalCache;
                }
                try {
                    FileInputStream stream = this.journalFile.openRead();
                    try {
                        // available() only sizes the starting buffer, which is at least 8192
                        // bytes.
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, stream.available()));
                        n0.i_2.e(stream, byteArrayOutputStream);
                        byte[] byteArray = byteArrayOutputStream.toByteArray();
                        if (stream != null) {
                            stream.close();
                        }
                        // File layout: 12-byte IV followed by the ciphertext with its 16-byte tag
                        if (byteArray.length < 28) {
                            throw new IllegalArgumentException("Ungültiger Speicherstand");
                        }
                        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                        cipher.init(Cipher.DECRYPT_MODE, getSecretKey(), new GCMParameterSpec(128, ArraysKt.copyOfRange(byteArray, 0, 12)));
                        cipher.updateAAD(aadFor(key));
                        byte[] plaintext = cipher.doFinal(byteArray, 12, byteArray.length - 12);
                        value = new String(plaintext, Charsets.UTF_8);
                        this.journalCache = value;
                        this.journalLoaded = true;
                    } catch (Throwable th) {
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (Throwable closeError) {
                                th.addSuppressed(closeError);
                            }
                        }
                        throw th;
                    }
                } catch (FileNotFoundException notFound) {
                    this.journalLoaded = true;
                    this.journalCache = null;
                    value = null;
                }
            }
            return value;
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws; this throw is never reached and only lets the method
            // end without a return value.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Must stay in step with prefsFor. Example: "bridebex.flutter.preview.draft.x" gets draftLock
     * here and draftPrefs there, so all access to that entry is serialized on one monitor.
     */
    public final Object lockFor(String key) {
        if (Intrinsics.areEqual(key, "bridebex.flutter.network.state.v2")) {
            return this.networkStateLock;
        }
        if (StringsKt.startsWith(key, "bridebex.flutter.preview.draft.", false)) {
            return this.draftLock;
        }
        if (StringsKt.startsWith(key, "bridebex.flutter.network.bootstrap.", false)) {
            return this.bootstrapLock;
        }
        return this.defaultLock;
    }

    /**
     * The network state key needs an exact match, drafts and bootstrap entries match by prefix,
     * and any other key goes to the default file.
     */
    public final SharedPreferences prefsFor(String key) {
        if (Intrinsics.areEqual(key, "bridebex.flutter.network.state.v2")) {
            return this.networkStatePrefs;
        }
        if (StringsKt.startsWith(key, "bridebex.flutter.preview.draft.", false)) {
            return this.draftPrefs;
        }
        if (StringsKt.startsWith(key, "bridebex.flutter.network.bootstrap.", false)) {
            return this.networkCachePrefs;
        }
        return this.defaultPrefs;
    }

    public static boolean isCacheable(String key) {
        for (String name : cacheableNames) {
            if (Intrinsics.areEqual(key, name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first call runs the lazy supplier, and later calls return that same key.
     */
    public final SecretKey getSecretKey() {
        return (SecretKey) ((Lazy) this.keyHolder).getValue();
    }

    /**
     * A blank key is ignored and a null value deletes the key. Every call encrypts with a fresh
     * IV, so writing the same value twice produces different ciphertexts.
     */
    public final void write(String key, String value) throws IOException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String encoded;
        if (StringsKt.isBlank(key)) {
            n7.f_2.h("Speicherschlüssel fehlt");
            return;
        }
        if (value == null) {
            delete(key);
            return;
        }
        if (Intrinsics.areEqual(key, "bridebex.e2ee.journal.v1")) {
            synchronized (this.journalLock) {
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                // Initializing without parameters lets the provider pick the IV, which getIV reads
                // back. A GCM IV is 12 bytes, the length that readers split off.
                cipher.init(Cipher.ENCRYPT_MODE, getSecretKey());
                cipher.updateAAD(aadFor(key));
                byte[] bytes = value.getBytes(Charsets.UTF_8);
                byte[] ciphertext = cipher.doFinal(bytes);
                byte[] iv = cipher.getIV();
                // The IV comes first, then the ciphertext with the tag that doFinal appended.
                byte[] combined = ArraysKt.plus(iv, ciphertext);
                FileOutputStream stream = this.journalFile.startWrite();
                try {
                    stream.write(combined);
                    // The cache changes only after finishWrite succeeds, so it never holds a value
                    // that failed to reach disk.
                    this.journalFile.finishWrite(stream);
                    this.journalCache = value;
                    this.journalLoaded = true;
                } catch (Throwable th) {
                    // failWrite discards the partial file and keeps the previous journal.
                    this.journalFile.failWrite(stream);
                    throw th;
                }
            }
            return;
        }
        synchronized (lockFor(key)) {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, getSecretKey());
            cipher.updateAAD(aadFor(key));
            byte[] bytes = value.getBytes(Charsets.UTF_8);
            byte[] ciphertext = cipher.doFinal(bytes);
            byte[] iv = cipher.getIV();
            byte[] combined = ArraysKt.plus(iv, ciphertext);
            StringBuilder sb = new StringBuilder("v2:");
            encoded = Base64.encodeToString(combined, Base64.NO_WRAP);
            sb.append(encoded);
            String stored = sb.toString();
            SharedPreferences prefs = prefsFor(key);
            // commit is used instead of apply so that a failed disk write throws before the cache
            // is updated.
            if (!prefs.edit().putString(key, stored).commit()) {
                throw new IllegalStateException("Verschlüsselter Wert konnte nicht dauerhaft geschrieben werden");
            }
            // Drop a leftover copy from the default store once the value lives in its own store
            if (prefs != this.defaultPrefs && this.defaultPrefs.contains(key)) {
                // apply is enough here because read prefers the key's own store, so it already
                // ignores this copy.
                this.defaultPrefs.edit().remove(key).apply();
            }
            if (isCacheable(key)) {
                this.valueCache.put(key, value);
            }
        }
    }

    /**
     * A blank key is ignored. Deleting the journal marks it loaded with a null cache, so later
     * reads do not touch the file.
     */
    public final void delete(String key) {
        if (StringsKt.isBlank(key)) {
            return;
        }
        if (Intrinsics.areEqual(key, "bridebex.e2ee.journal.v1")) {
            synchronized (this.journalLock) {
                this.journalFile.delete();
                this.journalCache = null;
                this.journalLoaded = true;
            }
            return;
        }
        synchronized (lockFor(key)) {
            SharedPreferences prefs = prefsFor(key);
            // commit makes a failed removal throw before the cache is changed.
            if (!prefs.edit().remove(key).commit()) {
                throw new IllegalStateException("Verschlüsselter Wert konnte nicht dauerhaft entfernt werden");
            }
            if (prefs != this.defaultPrefs && this.defaultPrefs.contains(key)) {
                this.defaultPrefs.edit().remove(key).apply();
            }
            if (isCacheable(key)) {
                // The entry is set to null instead of removed, so the next read answers from the
                // cache without going to disk.
                this.valueCache.put(key, null);
            }
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast erases to Throwable, so checked exceptions pass through unchanged and
        // are never wrapped.
        throw (T) thrown;
    }
}
