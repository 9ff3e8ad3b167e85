// Stands in for kotlin.jvm.internal.Ref.BooleanRef (final, its field is element; here q).
package m8;

public final class m_2 {
    public boolean q;
}
