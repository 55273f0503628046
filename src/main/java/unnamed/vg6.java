package unnamed;

/** A name of kotlin.Unit: what lowered functions return and callers ignore. */
public final class vg6 {
    public static final vg6 a = new vg6();

    private vg6() {
    }
}
