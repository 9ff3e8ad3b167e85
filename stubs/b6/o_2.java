// Stands in for Gson LinkedTreeMap (an insertion-ordered map; the flag says whether null values are allowed).
package b6;

import java.util.LinkedHashMap;

public class o_2 extends LinkedHashMap {
    public final boolean allowNullValues;

    public o_2(boolean allowNullValues) {
        this.allowNullValues = allowNullValues;
    }
}
