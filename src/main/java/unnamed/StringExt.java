package unnamed;

/** kotlin.text's StringsKt under the lowered code's name (R8 merged it): isBlank and trim. */
public final class StringExt {
    private StringExt() {
    }

    /** isBlank. */
    public static boolean q0(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    /** trim. */
    public static CharSequence I0(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }
}
