package sources;

import app.function.Factory;

/**
 * kind 16 is the cleanup of a picked image: the picked document is the user's, so nothing is
 * deleted.
 */
public final class DataAction implements Factory {
    public final int kind;

    public DataAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
