package lang;

/** The result of a call that has no value. */
public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}
