package unnamed;

/** A name of kotlin.Unit: what lowered functions return and callers ignore. */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();
    public static final UnitValue VALUE = INSTANCE;
    public static final UnitValue a = INSTANCE;
    public static final UnitValue instance = INSTANCE;

    private UnitValue() {
    }
}
