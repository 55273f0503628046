package unnamed;

/** Stands for kotlin.text.StringsKt (R8 names). */
public final class hs5 {
    private hs5() {
    }

    /** removeSuffix. */
    public static String w0(String text, String suffix) {
        return kotlin.text.StringsKt.removeSuffix(text, suffix);
    }
}
