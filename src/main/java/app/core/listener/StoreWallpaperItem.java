package app.core.listener;

/** A wallpaper from the store; type names its kind. */
public class StoreWallpaperItem {
    public String type;
    public String thumbPath;
    public String name;
}
