/*
 * Maps a rotation in degrees to an orientation code from 1 to 4, and chains several StringBuilder
 * appends in one call.
 */
package androidx.emoji2.text.flatbuffer;

/**
 * Rotation and string helpers.
 */
public class Helpers {
    /** The orientation code of a rotation in degrees: 1, 2, 3, 4 for 0, 90, 180, 270. */
    public static int orientationCode(int rotationDegrees) {
        // The double modulo also brings negative angles into 0 to 359: -90 gives (-90 % 360 + 360)
        // % 360 = 270, which returns 4. An angle such as 45 falls to the default of 1.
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
    public static StringBuilder append(StringBuilder sb, String a, String b, String c, String d) {
        return sb.append(a).append(b).append(c).append(d);
    }

    public static String concat(StringBuilder sb, String a, String b, String c) {
        return sb.append(a).append(b).append(c).toString();
    }
}
