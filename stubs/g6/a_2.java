// Stand-in for Gson's TypeToken (b: the type, a: its raw class).
package g6;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class a_2<T> {
    public final Type b;
    public final Class a;

    public a_2(Type type) {
        this.b = type;
        this.a = rawType(type);
    }

    private static Class rawType(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            return java.lang.reflect.Array.newInstance(rawType(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        // Wildcards also give Object here; Gson takes their first upper bound's raw type.
        return Object.class;
    }
}
