package config;

import kotlin.jvm.functions.Function1;

/**
 * Per-item steps of the stored wake-id list: kind 11 trims an id, kind 12 keeps the non-empty ones.
 */
public final class WakeIdStep implements Function1<Object, Object> {
    public final int kind;

    public WakeIdStep(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 11:
                return kotlin.text.StringsKt.trim((String) value).toString();
            default:
                return ((String) value).length() > 0;
        }
    }
}
