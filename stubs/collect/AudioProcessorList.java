// Stands in for Guava's ImmutableList<AudioProcessor>, handing on to com.google.common.collect.ImmutableList.
package collect;

import com.google.common.collect.ImmutableList;

public final class AudioProcessorList {
    public final ImmutableList list;

    public AudioProcessorList(Object... processors) {
        this.list = ImmutableList.copyOf(processors);
    }

    public int size() {
        return this.list.size();
    }

    public Object get(int index) {
        return this.list.get(index);
    }

    /**
     * Because equals is not overridden, it stays identity, unlike ImmutableList.
     */
    @Override
    public int hashCode() {
        return this.list.hashCode();
    }
}
