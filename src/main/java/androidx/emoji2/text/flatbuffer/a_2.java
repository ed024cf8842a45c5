package androidx.emoji2.text.flatbuffer;

/**
 * Rotation helper.
 */
public class a_2 {
    /** The orientation code of a rotation in degrees: 1, 2, 3, 4 for 0, 90, 180, 270. */
    public static int a(int rotationDegrees) {
        switch ((rotationDegrees % 360 + 360) % 360) {
            case 90:
                return 2;
            case 180:
                return 3;
            case 270:
                return 4;
            default:
                return 1;
        }
    }
    public static StringBuilder B(StringBuilder sb, String a, String b, String c, String d) {
        return sb.append(a).append(b).append(c).append(d);
    }

    public static String t(StringBuilder sb, String a, String b, String c) {
        return sb.append(a).append(b).append(c).toString();
    }
}
