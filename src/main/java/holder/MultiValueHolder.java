package holder;

/** Builder state of a list multimap: map holds name to list of values once the first entry is added. */
public final class MultiValueHolder {
    public final int kind;
    public final boolean ordered;
    public Object map;

    public MultiValueHolder(int kind, boolean ordered) {
        this.kind = kind;
        this.ordered = ordered;
    }
}
