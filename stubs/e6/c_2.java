// Stand-in for Gson ReflectionHelper: b names a constructor, a the record helper.
package e6;

import java.lang.reflect.Constructor;

public final class c_2 {
    public static final j2.h_2 a = new j2.h_2();

    private c_2() {
    }

    public static String b(Constructor<?> constructor) {
        StringBuilder text = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class<?>[] parameters = constructor.getParameterTypes();
        for (int i = 0; i < parameters.length; i++) {
            text.append(i == 0 ? "" : ", ").append(parameters[i].getSimpleName());
        }
        return text.append(')').toString();
    }

    /** A hint appended to an access failure; none is known here. */
    public static String e(Exception e) {
        return "";
    }
}
