package app.support;

import app.channel.LocalMediaStore;

import functions.KeySupplier;
import kotlin.jvm.functions.Function0;

/**
 * kind 11: the media store's AES key from the AndroidKeyStore under its alias, created on first
 * use.
 */
public final class DeferredCall implements Function0<Object> {
    public final int kind;
    public final Object target;

    public DeferredCall(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        return KeySupplier.orCreate(((LocalMediaStore) target).keyAlias);
    }
}
