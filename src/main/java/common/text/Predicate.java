/*
 * A yes-or-no test on one object, with equals redeclared.
 */
package common.text;

public interface Predicate {
    boolean apply(Object obj);

    @Override
    boolean equals(Object obj);
}
