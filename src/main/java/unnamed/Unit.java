package unnamed;

/** A name of kotlin.Unit: what lowered functions return and callers ignore. */
public final class Unit {
    public static final Unit INSTANCE = new Unit();
    public static final Unit a = INSTANCE;

    private Unit() {
    }
}
