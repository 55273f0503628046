package unnamed;

/** A name of kotlin.Unit: what lowered functions return and callers ignore. */
public final class ho0 {
    public static final ho0 a = new ho0();

    private ho0() {
    }
}
