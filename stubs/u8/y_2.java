// Stands in for kotlinx.coroutines.CoroutineScope; g is getCoroutineContext.
package u8;

import kotlinx.coroutines.CoroutineScope;

public interface y_2 extends CoroutineScope {
    default c8.h_2 g() {
        return c8.h_2.of(getCoroutineContext());
    }
}
