// Stands in for kotlinx.coroutines.CoroutineName (final); holds the real one.
package u8;

import kotlinx.coroutines.CoroutineName;

public final class x_2 extends c8.h_2.Of {
    public x_2(String name) {
        super(new CoroutineName(name));
    }
}
