package unnamed;

/** kotlin.math under build B's name. */
public final class rh3 {
    private rh3() {
    }

    /** roundToInt. */
    public static int J(float value) {
        return MathUtils.roundToInt(value);
    }
}
