// Stands in for the unidentified two-argument comparison function (a Kotlin Function2 returning a Number).
package scoring;

public interface ScoreFunction {
    Object score(Object a, Object b);
}
