package wallpaper;

public class LiveWallpaperPaths {
    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String concat(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String appendToString(StringBuilder sb, String a, String b) {
        return concat(sb, a, b);
    }
}
