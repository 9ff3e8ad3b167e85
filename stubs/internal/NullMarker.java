// Stand-in for kotlinx.coroutines.flow.internal NULL, the state flow's stand-in for null.
package internal;

import symbols.Symbol;

public final class NullMarker {
    public static final Symbol NULL = new Symbol("NULL");

    private NullMarker() {}
}
