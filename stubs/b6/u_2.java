// Stand-in for Gson UnsafeAllocator (a.a allocates an instance without a constructor).
package b6;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class u_2 {
    /**
     * Tries sun.misc.Unsafe only; Gson falls back to other allocators.
     */
    public static final u_2 a = new u_2() {
        @Override
        public Object a(Class<?> type) throws Exception {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field field = unsafeClass.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            Method allocate = unsafeClass.getMethod("allocateInstance", Class.class);
            return allocate.invoke(field.get(null), type);
        }
    };

    public abstract Object a(Class<?> type) throws Exception;
}
