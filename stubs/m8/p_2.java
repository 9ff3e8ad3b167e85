// Stands in for kotlin.jvm.internal.Ref.ObjectRef (final, its field is element; here q).
package m8;

public final class p_2 {
    public Object q;
}
