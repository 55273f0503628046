package unnamed;

/** androidx.compose.ui.unit.TextUnitKt under the first obfuscated build's name. */
public final class k66 {
    private k66() {
    }

    /** value.sp, as its packed long (see TextUnits.unpack). */
    public static long i(int value) {
        return jq1.E(value);
    }
}
