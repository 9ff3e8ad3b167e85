// Stands in for the unidentified ranking function the default comparator orders by.
package ranking;

public interface ValueRanker {
    int rank(Object value);
}
