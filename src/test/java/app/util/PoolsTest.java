/*
 * Checks two object pools. PoolEntry.obtain hands back a pooled entry with new data and a cleared
 * link before it creates new ones. ParserPool.release resets a StoreWallpaperItem so that the next
 * acquire reuses it.
 */
package app.util;

import static org.junit.Assert.*;

import java.util.List;
import org.junit.Test;

public class PoolsTest {
    @Test
    public void poolEntryReusesPooledEntryElseCreates() {
        EntryHandler handler = new EntryHandler() {};
        PoolEntry fresh = PoolEntry.obtain(handler, "a");
        // A self link shows that reuse clears next.
        fresh.next = fresh;
        PoolEntry.pool.add(fresh);
        PoolEntry reused = PoolEntry.obtain(handler, "b");
        assertSame(fresh, reused);
        assertEquals("b", reused.data);
        assertNull(reused.next);
        // The pool is empty after the reuse, so c gets a new entry.
        assertNotSame(fresh, PoolEntry.obtain(handler, "c"));
    }

    @Test
    public void parserPoolReleaseResetsAndReuses() {
        StoreWallpaperItem parser = ParserPool.acquire();
        parser.results.add("tag");
        parser.keys.add("k");
        parser.keyBuilder.append("key");
        parser.current = "x";
        parser.skip = true;
        // release returns the results even though it clears the parser's own list, so the returned
        // list is a separate one.
        assertEquals(List.of("tag"), ParserPool.release(parser));
        assertTrue(parser.results.isEmpty() && parser.keys.isEmpty() && parser.keyBuilder.length() == 0);
        assertNull(parser.current);
        assertFalse(parser.skip);
        assertSame(parser, ParserPool.acquire());
    }
}
