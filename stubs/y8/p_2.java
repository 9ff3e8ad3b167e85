// Stands in for kotlinx.coroutines.flow.internal.NopCollector under an obfuscated holder (q).
package y8;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.NopCollector;

public final class p_2 {
    public static final FlowCollector<Object> q = NopCollector.INSTANCE;

    private p_2() {
    }
}
