package app.support;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import app.channel.LocalMediaStore;

import java.security.Key;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * kind 11: the media store's AES key from the AndroidKeyStore under its alias, created on first
 * use.
 */
public final class DeferredCall implements l8.a_2 {
    public final int kind;
    public final Object target;

    public DeferredCall(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object i() {
        try {
            String alias = ((LocalMediaStore) target).keyAlias;
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            Key existing = keyStore.getKey(alias, null);
            if (existing instanceof SecretKey) {
                return existing;
            }
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            generator.init(new KeyGenParameterSpec.Builder(alias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setRandomizedEncryptionRequired(true)
                    .build());
            return generator.generateKey();
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
