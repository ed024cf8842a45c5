/*
 * Keeps up to four spare StoreWallpaperItem parsers in a fixed slot array, locked on the array
 * itself. acquire takes the first filled slot or makes a new parser. release copies out the
 * results, resets the parser and puts it in the first empty slot; when all four slots are full,
 * the parser is not kept.
 */
package app.util;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;

public final class ParserPool {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
    public static final StoreWallpaperItem[] slots = new StoreWallpaperItem[4];

    /** Returns a copy of the collected results, resets the state and puts it back into a free slot. */
    public static ArrayList release(StoreWallpaperItem parser) {
        // The copy is taken before clearing, so the returned list survives the reset.
        ArrayList tags = new ArrayList(parser.results);
        parser.results.clear();
        parser.entries.clear();
        parser.keys.clear();
        parser.keyBuilder.setLength(0);
        parser.current = null;
        parser.skip = false;

        synchronized (slots) {
            for (int i = 0; i < 4; i++) {
                if (slots[i] == null) {
                    slots[i] = parser;
                    break;
                }
            }
        }
        return tags;
    }

    /**
     * Empties the slot it takes, so two callers never receive the same pooled parser.
     */
    public static StoreWallpaperItem acquire() {
        synchronized (slots) {
            for (int i = 0; i < 4; i++) {
                if (slots[i] != null) {
                    StoreWallpaperItem parser = slots[i];
                    slots[i] = null;
                    return parser;
                }
            }
        }

        return new StoreWallpaperItem();
    }
}
