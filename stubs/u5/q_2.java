// Guava Lists.transform under the name the files use.
package u5;

import com.google.common.collect.Iterables;

import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.util.List;

public final class q_2 {
    public static Object u(Object list, Function function) {
        return Lists.transform((List) list, function);
    }

    /** checkEntryNotNull */
    public static void c(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /** Iterables.getLast */
    public static Object j(Iterable iterable) {
        return Iterables.getLast(iterable);
    }

    /** checkNonnegative */
    public static int d(String name, int value) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
