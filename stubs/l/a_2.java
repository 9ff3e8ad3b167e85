// Stands in for androidx.arch.core.util.Function.
package l;

public interface a_2 {
    Object apply_2(Object input);
}
