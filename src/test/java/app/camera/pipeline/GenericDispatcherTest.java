/*
 * Checks two kinds of GenericDispatcher, selected by the integer passed to its constructor. Kinds
 * 10 to 18 each build a new, empty container of one fixed class on every call to b(). Kind 26 maps
 * a b0_2 to the list of integers its groups were built with.
 */
package app.camera.pipeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import f3.b0_2;
import i2.u0_2;
import org.junit.Test;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

public class GenericDispatcherTest {

    @Test
    public void defaultCollectionConstructorsMakeAFreshContainerPerKind() {
        // Position i in this array is the class that kind 10 + i must produce, so reordering it
        // changes which kind each class is checked against.
        Class[] expected = {LinkedHashMap.class, b6.o_2.class, TreeSet.class, LinkedHashSet.class, ArrayDeque.class,
                ArrayList.class, ConcurrentSkipListMap.class, ConcurrentHashMap.class, TreeMap.class};
        for (int i = 0; i < expected.length; i++) {
            // With i = 2 the kind is 12, and TreeSet is expected.
            GenericDispatcher constructor = new GenericDispatcher(10 + i);
            Object made = constructor.b();
            assertEquals(expected[i], made.getClass());
            // A second call to b() must return another object, so a kind that cached and reused
            // its container would fail here.
            assertNotSame(made, constructor.b());
        }
        // Kind 11 is the only kind whose result is checked beyond its class: its allowNullValues
        // flag must be true.
        assertTrue(((b6.o_2) new GenericDispatcher(11).b()).allowNullValues);
    }

    @Test
    public void periodTrackTypesAreReadThroughTheTrackGroups() {
        b0_2 period = new b0_2(Arrays.asList(new u0_2(2), new u0_2(1), new u0_2(3)));

        // The result keeps the order of the groups (2, 1, 3) rather than sorting them.
        assertEquals(Arrays.asList(2, 1, 3), new GenericDispatcher(26).apply(period));
    }
}
