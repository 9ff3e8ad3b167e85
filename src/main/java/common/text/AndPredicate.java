/*
 * Combines a list of predicates so an object passes only if each one accepts it, checked in list
 * order and stopping at the first refusal; an empty list accepts everything.
 */
package common.text;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class AndPredicate implements Predicate, Serializable {
    public final List components;

    public AndPredicate(List list) {
        this.components = list;
    }

    @Override
    public final boolean apply(Object obj) {
        int i = 0;
        while (i < this.components.size()) {
            if (!((Predicate) this.components.get(i)).apply(obj)) {
                // i is never negative, so this returns false, and the final return gives true.
                return i < 0;
            }
            i++;
        }
        return i >= 0;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof AndPredicate)) {
            return false;
        }
        return this.components.equals(((AndPredicate) obj).components);
    }

    public final int hashCode() {
        // Adding a constant keeps hashCode consistent with equals, since equal lists give equal
        // hashes.
        return this.components.hashCode() + 306654252;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Predicates.and(");
        Iterator iterator = this.components.iterator();
        boolean first = true;
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            if (!first) {
                sb.append(',');
            }
            sb.append(obj);
            first = false;
        }
        sb.append(')');
        return sb.toString();
    }
}
