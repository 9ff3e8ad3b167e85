// Stands in for kotlin.jvm.internal.Lambda; extends it.
package m8;

public abstract class i_2 extends kotlin.jvm.internal.Lambda<Object> {
    public i_2(int arity) {
        super(arity);
    }
}
