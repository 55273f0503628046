package unnamed;

/** A name of kotlin.Unit: what the app icon settings' lowered functions return and callers ignore. */
public final class UnitResult {
    public static final UnitResult INSTANCE = new UnitResult();

    private UnitResult() {
    }
}
