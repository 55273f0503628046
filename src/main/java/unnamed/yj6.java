package unnamed;

/** A name of kotlin.Unit: what lowered functions return and callers ignore. */
public final class yj6 {
    public static final yj6 a = new yj6();

    private yj6() {
    }
}
