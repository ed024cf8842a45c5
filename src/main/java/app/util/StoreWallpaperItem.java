package app.util;

import java.util.ArrayList;

/**
 * Parser state that ParserPool hands out and resets.
 */
public final class StoreWallpaperItem {
    public final ArrayList results = new ArrayList();
    public final ArrayList entries = new ArrayList();
    public final ArrayList keys = new ArrayList();
    public final StringBuilder keyBuilder = new StringBuilder();
    public Object current;
    public boolean skip;
}
