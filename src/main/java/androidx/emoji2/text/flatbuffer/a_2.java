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
}
