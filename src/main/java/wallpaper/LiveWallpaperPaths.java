/*
 * Stateless string-joining helpers and one list lookup, used in building live wallpaper paths.
 */
package wallpaper;

import java.util.List;

public final class LiveWallpaperPaths {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
    /** The n-th element from the end; 1 is the last. */
    public static Object elementFromEnd(int n, List list) {
        // For n = 1 and a list of size 3 this reads index 2; n = 0 or n above the size throws
        // IndexOutOfBoundsException.
        return list.get(list.size() - n);
    }
    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String concat(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String appendToString(StringBuilder sb, String a, String b) {
        return concat(sb, a, b);
    }
    public static String builderOf(String a, String b) {
        return a + b;
    }
}
