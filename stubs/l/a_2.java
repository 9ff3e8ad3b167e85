// Stand-in for androidx.arch.core.util.Function (apply_2).
package l;

public interface a_2 {
    Object apply_2(Object input);
}
