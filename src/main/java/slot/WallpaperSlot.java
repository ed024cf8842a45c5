package slot;

import query.SlotQuery;

/** A slot under a key, referring to up to three owners. */
public class WallpaperSlot {
    public final Object key;
    public SlotOwner primary;
    public SlotOwner secondary;
    public SlotOwner tertiary;

    public WallpaperSlot(Object key) {
        this.key = key;
    }

    public boolean matches(SlotQuery query) {
        return key.equals(query.key);
    }
}
