package app.common;

public class CharTable {
    /** The hex digits. */
    public static final char[] chars = "0123456789abcdef".toCharArray();
}
