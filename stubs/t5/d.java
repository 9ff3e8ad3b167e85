// Guava com.google.common.base.Function under the name the files use; apply hands on to apply_2.
package t5;

import com.google.common.base.Function;

public interface d extends Function {
    Object apply_2(Object input);

    @Override
    default Object apply(Object input) {
        return apply_2(input);
    }
}
