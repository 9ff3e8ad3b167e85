// Stand-in for an R8 static holder: Brightness by its Dart name (unboxed: 1 dark, 2 light) and two ints put into a map.
package o;

import java.util.Map;

public final class x_2 {
    private x_2() {}

    public static int a(String encodedName) {
        if ("Brightness.dark".equals(encodedName)) {
            return 1;
        }
        if ("Brightness.light".equals(encodedName)) {
            return 2;
        }
        throw x_2.<RuntimeException>sneaky(new NoSuchFieldException("No such Brightness: " + encodedName));
    }

    public static void m(int first, Map map, String firstKey, int second, String secondKey) {
        map.put(firstKey, Integer.valueOf(first));
        map.put(secondKey, Integer.valueOf(second));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
