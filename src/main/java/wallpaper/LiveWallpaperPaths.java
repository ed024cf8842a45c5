package wallpaper;

/** Builds the names and paths of live wallpaper files. */
public class LiveWallpaperPaths {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
