// Stands in for kotlin.collections.MapsKt (mapOf over pairs); hands on to it.
package y7;

import java.util.Map;

public final class u_2 {
    private u_2() {
    }

    public static Map U(x7.d[] pairs) {
        kotlin.Pair[] real = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            real[i] = new kotlin.Pair(pairs[i].a, pairs[i].b);
        }
        return kotlin.collections.MapsKt.mapOf(real);
    }
}
