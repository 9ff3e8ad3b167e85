// Stands in for kotlin.jvm.functions.Function0; i is invoke.
package l8;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
    Object i();

    @Override
    default Object invoke() {
        return i();
    }
}
