// Stands in for kotlin.jvm.functions.Function1; a is invoke.
package l8;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1<Object, Object> {
    Object a(Object value);

    @Override
    default Object invoke(Object value) {
        return a(value);
    }
}
