package functions;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import app.channel.SecureStore;

import java.security.Key;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer of a keystore key; kind 13 (the only one used) is the AES key of a SecureStore.
 */
public final class KeySupplier implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public KeySupplier(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return orCreate(((SecureStore) owner).keyAlias);
    }

    /** The AES key under alias from the AndroidKeyStore, created on first use. */
    public static SecretKey orCreate(String alias) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // An existing key is kept, so values written earlier stay readable.
            Key existing = keyStore.getKey(alias, null);
            if (existing instanceof SecretKey) {
                return (SecretKey) existing;
            }
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            // Randomized encryption: the keystore picks every GCM IV, as SecureStore expects.
            generator.init(new KeyGenParameterSpec.Builder(alias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setRandomizedEncryptionRequired(true)
                    .build());
            return generator.generateKey();
        } catch (Exception e) {
            throw KeySupplier.<RuntimeException>rethrow(e);
        }
    }

    // Checked keystore exceptions pass on unchanged, as from Kotlin code
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
