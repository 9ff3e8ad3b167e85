// Stands in for kotlin.sequences TransformingSequence (kind 1, map) and FilteringSequence (kind 0, filter), handing on to SequencesKt.
package sequences;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.jvm.functions.Function1;

public final class MappingSource implements Sequence<Object> {
    private final Sequence<Object> result;

    @SuppressWarnings("unchecked")
    public MappingSource(Sequence source, Function1<Object, Object> step, int kind) {
        if (kind == 1) {
            result = SequencesKt.map(source, step);
        } else {
            result = SequencesKt.filter(source, value -> (Boolean) step.invoke(value));
        }
    }

    @Override
    public Iterator<Object> iterator() {
        return result.iterator();
    }
}
