/*
 * Checks an int-to-int hash map: growth under many keys, lookups with negative keys, iteration
 * over entries, and a no-value marker for missing keys. It also checks that a repeated key or a
 * negative capacity is refused, and that removing through the iterator frees the entry for reuse.
 */
package pdf.core;

import static org.junit.Assert.*;

import java.util.Iterator;
import org.junit.Test;

public class IntHashMapTest {
    @Test
    public void putGetGrowAndIterate() {
        IntHashMap m = new IntHashMap();
        for (int i = -50; i < 50; i++) m.put(i * 7, i);
        // 100 keys, from -350 to 343 in steps of 7, must grow the table to at least 100 buckets.
        assertTrue(m.buckets.length >= 100);
        assertEquals(-3, m.get(-21));
        assertEquals(49, m.get(343));
        int n = 0, sum = 0;
        // Each entry comes out as an int array of key, then value.
        for (Iterator it = m.entryIterator(); it.hasNext(); n++) {
            int[] e = (int[]) it.next();
            assertEquals(e[0], e[1] * 7);
            sum += e[1];
        }
        assertEquals(100, n);
        // The values -50 to 49 sum to -50, so together with n equal to 100 this means each entry
        // was seen exactly once.
        assertEquals(-50, sum);
    }

    @Test
    public void missingKeyGivesNoValueAndDuplicatesThrow() {
        // Capacity 0 is accepted; only a negative capacity is refused.
        IntHashMap m = new IntHashMap(0);
        assertTrue(IntHashMap.isNoValue(m.get(5)));
        m.put(5, 1);
        assertFalse(m.containsKey(6));
        // A key that is already present is refused, and the old value stays.
        assertThrows(IllegalStateException.class, () -> m.put(5, 2));
        assertEquals(1, m.get(5));
        assertThrows(IllegalArgumentException.class, () -> new IntHashMap(-1));
    }

    @Test
    public void removeThroughIteratorFreesTheSlot() {
        IntHashMap m = new IntHashMap(3);
        m.put(1, 10);
        m.put(4, 40);
        m.put(7, 70);
        Iterator it = m.entryIterator();
        while (it.hasNext()) if (((int[]) it.next())[0] == 4) it.remove();
        assertTrue(IntHashMap.isNoValue(m.get(4)));
        assertEquals(70, m.get(7));
        assertFalse(m.containsValue(40));
        // Removing 4 left two entries, so adding 9 brings the count back to 3.
        m.put(9, 90);
        assertEquals(3, m.count);
        assertEquals(90, m.get(9));
    }
}
