// Stand-in for a merged Gson/CameraX class: kind 4 builds through a declared constructor, kind 5 allocates the class without one; apply_2 hands a value on unchanged.
package o;

import java.lang.reflect.Constructor;

public class v_2 implements b6.p_2 {
    public final int kind;
    public final Object target;

    public v_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object b() {
        try {
            if (kind == 4) {
                return ((Constructor) target).newInstance();
            }
            Class unsafeClass = Class.forName("sun.misc.Unsafe");
            java.lang.reflect.Field field = unsafeClass.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return unsafeClass.getMethod("allocateInstance", Class.class).invoke(field.get(null), target);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to create an instance of " + target, e);
        }
    }

    public Object apply_2(Object value) {
        return value;
    }
}
