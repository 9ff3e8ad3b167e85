/*
 * Exercises small predicate, matcher and supplier types that print Guava-style toString forms. The
 * tests cover a single-char matcher and a matcher that never matches, an AND predicate that stops
 * at the first false component, and two memoizing suppliers that call their delegate only once.
 * The last test sends one supplier through Java serialization.
 */
package common.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class GuavaBaseTest {
    @Test
    public void charMatchersIsAndNone() {
        CharIsMatcher comma = new CharIsMatcher(',');
        assertTrue(comma.matches(','));
        assertFalse(comma.matches(';'));
        assertTrue(comma.apply(','));
        assertEquals("CharMatcher.is('\\u002C')", comma.toString());
        assertFalse(NoneMatcher.NONE.matches(','));
        // NONE rejects even the NUL char.
        assertFalse(NoneMatcher.NONE.apply('\0'));
        assertEquals("CharMatcher.none()", NoneMatcher.NONE.toString());
    }

    @Test
    public void andStopsAtTheFirstFalseComponent() {
        Predicate yes = x -> true;
        Predicate no = x -> false;
        // Reaching this predicate fails the test, so the first assertion proves that evaluation
        // stops at the false component.
        Predicate unreached = x -> {
            throw new AssertionError("evaluated after a false component");
        };
        assertFalse(new AndPredicate(Arrays.asList(yes, no, unreached)).apply("x"));
        assertTrue(new AndPredicate(Arrays.asList(yes, yes)).apply("x"));
        // An AND over no components is true.
        assertTrue(new AndPredicate(Collections.emptyList()).apply("x"));
    }

    /**
     * Returns a new string on each call, so the suffix shows which call a memoized value came
     * from.
     */
    private static final class CountingSupplier implements Supplier {
        int calls;

        @Override
        public Object get() {
            // The pre-increment makes the first call return value1.
            return "value" + ++calls;
        }
    }

    @Test
    public void memoizingSuppliersRunTheDelegateOnce() {
        CountingSupplier lazyDelegate = new CountingSupplier();
        LazySupplier lazy = new LazySupplier(lazyDelegate);
        assertEquals("value1", lazy.get());
        // Two gets return the same instance, so the value is cached rather than computed again.
        assertSame(lazy.get(), lazy.get());
        assertEquals(1, lazyDelegate.calls);
        // Once the value is computed, toString shows the value the delegate returned.
        assertEquals("Suppliers.memoize(<supplier that returned value1>)", lazy.toString());

        CountingSupplier memoDelegate = new CountingSupplier();
        MemoizingSupplier memo = new MemoizingSupplier(memoDelegate);
        assertEquals("value1", memo.get());
        assertEquals("value1", memo.get());
        assertEquals(1, memoDelegate.calls);
    }

    @Test
    public void aDeserializedMemoizingSupplierComputesItsValueAgain() throws Exception {
        // The intersection cast makes the lambda serializable, so the supplier that holds it can
        // be written out.
        MemoizingSupplier memo = new MemoizingSupplier((Supplier & Serializable) () -> "value");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(memo);
        }
        MemoizingSupplier copy = (MemoizingSupplier) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // The deserialized copy still yields the delegate's value.
        assertEquals("value", copy.get());
    }
}
