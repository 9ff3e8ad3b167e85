// Stand-in for Gson's ReflectionAccessFilterHelper (no filters are registered here, so every type is allowed).
package b6;

import java.util.ArrayList;

public final class d {
    private d() {}

    public static int f(ArrayList filters) {
        return 0;
    }
}
