// Stand-in for Gson's EnumSet (kind 0) and EnumMap (kind 1) constructors for a parameterized type.
package b6;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

public class e_2 implements p_2 {
    public final Type type;
    public final int kind;

    public e_2(Type type, int kind) {
        this.type = type;
        this.kind = kind;
    }

    @Override
    public Object b() {
        if (!(type instanceof ParameterizedType)) {
            // Gson's own message names only the one type being built, EnumSet or EnumMap; this
            // stub names both.
            throw new z5.h_2("Invalid EnumSet or EnumMap type: " + type);
        }
        Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (!(element instanceof Class)) {
            throw new z5.h_2("Invalid EnumSet or EnumMap type: " + type);
        }
        return kind == 0 ? EnumSet.noneOf((Class) element) : new EnumMap((Class) element);
    }
}
