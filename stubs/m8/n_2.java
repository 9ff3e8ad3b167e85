// Stands in for kotlin.jvm.internal.Ref.IntRef (final, its field is element; here q).
package m8;

public final class n_2 {
    public int q;
}
