/*
 * Lets a char matcher serve as a Predicate by unboxing Character arguments.
 */
package common.text;

public abstract class CharMatcherBase implements Predicate {
    public abstract boolean matches(char c);

    @Override
    public final boolean apply(Object obj) {
        return matches(((Character) obj).charValue());
    }
}
