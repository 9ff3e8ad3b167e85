// Guava Lists.transform under the name the files use.
package u5;

import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.util.List;

public final class q_2 {
    public static Object u(Object list, Function function) {
        return Lists.transform((List) list, function);
    }
}
