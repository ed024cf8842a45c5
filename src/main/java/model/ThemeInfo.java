package model;

/**
 * An installed or online launcher theme.
 */
public class ThemeInfo {
    public String packageName;
    /** File the theme's wallpaper is copied to. */
    public String wallpaperPath;
}
