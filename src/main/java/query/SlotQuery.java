package query;

/** What a wallpaper slot must hold to match. */
public class SlotQuery {
    public final Object key;

    public SlotQuery(Object key) {
        this.key = key;
    }
}
