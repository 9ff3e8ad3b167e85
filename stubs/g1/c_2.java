// Stand-in for a camera_android_camerax Kotlin lambda (Function0) that builds the lazy value of its handler.
package g1;

import kotlin.jvm.functions.Function0;

public final class c_2 implements Function0<Object> {
    public final Object owner;

    public c_2(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return owner;
    }
}
