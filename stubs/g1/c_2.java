// Stand-in for a camera_android_camerax Kotlin lambda (Function0) that builds the lazy value of its handler.
package g1;

public final class c_2 implements l8.a_2 {
    public final Object owner;

    public c_2(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object i() {
        return owner;
    }
}
