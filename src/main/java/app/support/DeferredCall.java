package app.support;

import app.channel.LocalMediaStore;

import functions.KeySupplier;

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
        return KeySupplier.orCreate(((LocalMediaStore) target).keyAlias);
    }
}
