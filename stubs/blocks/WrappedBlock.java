// Stand-in for DataStore's suspend lambda that wraps an update transform: it hands each call on to the transform.
package blocks;

import kotlin.jvm.functions.Function2;


public class WrappedBlock implements Function2<Object, Object, Object> {
    public final Function2<Object, Object, Object> transform;
    public final int kind;

    public WrappedBlock(Function2<Object, Object, Object> transform, Object completion, int kind) {
        this.transform = transform;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return transform.invoke(value, continuation);
    }
}
