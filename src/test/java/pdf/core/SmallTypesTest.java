/*
 * Checks small value types and helpers. ByteKey compares by content, and QualifiedName formats and
 * compares namespaced names. TypedIterable iterates arrays, single objects and sources set after
 * construction, and finds named items. SafeTask turns a throw from run into a null result and an
 * error flag on its context. A mask factory must hand out a new mask on each call.
 */
package pdf.core;

import static org.junit.Assert.*;

import app.core.ErrorContext;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;

public class SmallTypesTest {
    /**
     * Collects any Iterable into a list so the results compare with equals.
     */
    static List<Object> all(Iterable it) {
        List<Object> l = new ArrayList<>();
        for (Object o : it) l.add(o);
        return l;
    }

    @Test
    public void byteKeysCompareByValue() {
        byte[] a = {1, 2, 3, 4, 5, 6, 7, 8, 9, (byte) 200};
        // Equal contents in separate arrays must give equal keys and equal hashes, including a
        // byte above 127.
        assertEquals(new ByteKey(a.clone()), new ByteKey(a));
        assertEquals(new ByteKey(a.clone()).hashCode(), new ByteKey(a).hashCode());
        assertNotEquals(new ByteKey(new byte[10]), new ByteKey(a));
        // any other length is taken as ten zero bytes
        assertEquals(new ByteKey(new byte[10]), new ByteKey(new byte[3]));
    }

    @Test
    public void qualifiedNames() {
        // The namespace goes in braces before the local name, and a null or empty namespace gives
        // the bare name and compares equal.
        assertEquals("{ns}item", new QualifiedName("ns", "item", 0).toString());
        assertEquals("item", new QualifiedName(null, "item", 0).toString());
        assertEquals(new QualifiedName("", "item", 0), new QualifiedName(null, "item", 0));
        assertThrows(IllegalArgumentException.class, () -> new QualifiedName("ns", null, 0));
    }

    @Test
    public void typedIterableReadsEachKindOfSource() {
        // An int array, an object array and a single object iterate as given; an int argument
        // picks a kind whose source is set afterwards: 1 for children, 2 for map entries and 0 for
        // named items.
        assertEquals(Arrays.asList(1, 2, 3), all(new TypedIterable(new int[] {1, 2, 3})));
        assertEquals(Arrays.asList("a", "b"), all(new TypedIterable(new String[] {"a", "b"})));
        assertEquals(Arrays.asList("x"), all(new TypedIterable("x")));
        TypedIterable children = new TypedIterable(1);
        children.source = (ChildSequence) () -> Arrays.asList("c1", "c2");
        assertEquals(Arrays.asList("c1", "c2"), all(children));
        TypedIterable entries = new TypedIterable(2);
        Map<String, Integer> m = new TreeMap<>();
        m.put("k", 1);
        entries.source = (EntrySet) () -> m;
        // Map entries iterate in key=value form.
        assertEquals("k=1", all(entries).get(0).toString());
        NamedItem named = new NamedItem();
        named.name = "hdmx";
        TypedIterable holder = new TypedIterable(0);
        holder.source = (ItemHolder) () -> Arrays.asList("other", named);
        assertEquals(2, all(holder).size());
        // getByName skips items that are not NamedItem, and gives null when no name matches.
        assertSame(named, holder.getByName("hdmx"));
        assertNull(holder.getByName("glyf"));
    }

    @Test
    public void safeTaskTurnsFailuresIntoTheErrorFlag() {
        ErrorContext ctx = new ErrorContext(new StringOutput());
        PdfResult ok = new PdfResult();
        // execute's first argument reaches run as skipErrors, so with true the task returns ok.
        SafeTask good = new SafeTask(ctx, null) {
            @Override
            public PdfResult run() {
                return skipErrors ? ok : null;
            }
        };
        assertSame(ok, good.execute(true, false));
        SafeTask bad = new SafeTask(ctx, null) {
            @Override
            public PdfResult run() {
                throw new IllegalStateException("x");
            }
        };
        // A throw from run is caught: execute gives null and sets hasError instead of passing the
        // exception on.
        assertNull(bad.execute(false, false));
        assertTrue(ctx.hasError);
    }

    @Test
    public void maskFactoryMakesFreshMasks() {
        // Each create gives a new mask of the requested length, so setting a value in one leaves
        // the next all false.
        MaskFactory f = new BooleanMaskFactory(4);
        BooleanMask a = (BooleanMask) f.create(3);
        a.values[0] = true;
        assertArrayEquals(new boolean[3], ((BooleanMask) f.create(3)).values);
    }
}
