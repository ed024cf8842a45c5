package wallpaper;

public class LiveWallpaperPaths {
    public static String builderOf(String a, String b) {
        return a + b;
    }
}
