package sources;

import kotlin.jvm.functions.Function0;


/**
 * kind 16 is the cleanup of a picked image: the picked document is the user's, so nothing is
 * deleted.
 */
public final class DataAction implements Function0<Object> {
    public final int kind;

    public DataAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
