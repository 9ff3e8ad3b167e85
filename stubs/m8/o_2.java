// Stands in for kotlin.jvm.internal.Ref.LongRef (final, its field is element; here q).
package m8;

public final class o_2 {
    public long q;
}
