package core;

import app.media.PeriodIdTracker;

import java.util.Base64;

/** Supplier of kind 2: a new random id for each call, drawn from PeriodIdTracker.random. */
public final class IdSupplier {
    public final int kind;

    public IdSupplier(int kind) {
        this.kind = kind;
    }

    public Object get() {
        byte[] bytes = new byte[12];
        PeriodIdTracker.random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
