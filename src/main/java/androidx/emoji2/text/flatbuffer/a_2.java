package androidx.emoji2.text.flatbuffer;

/** String building helpers of the app. */
public final class a_2 {
    public static StringBuilder B(StringBuilder sb, String a, String b, String c, String d) {
        return sb.append(a).append(b).append(c).append(d);
    }

    public static String t(StringBuilder sb, String a, String b, String c) {
        return sb.append(a).append(b).append(c).toString();
    }
}
