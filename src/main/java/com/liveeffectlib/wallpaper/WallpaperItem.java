package com.liveeffectlib.wallpaper;

/** A wallpaper in the lists. */
public class WallpaperItem {
    public String name;
    public String label;
    public String key;
    public String iconName;
    public boolean isPrime;
    public boolean pending;
    public String[] tags;

    /** A row shows the name. */
    @Override
    public String toString() {
        return name;
    }
}
