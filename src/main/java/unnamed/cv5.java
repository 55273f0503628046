package unnamed;

/** Stands for kotlin.text.StringsKt (R8 names). */
public final class cv5 {
    private cv5() {
    }

    /** take(n): the first n characters. */
    public static String L0(int n, String text) {
        return kotlin.text.StringsKt.take(text, n);
    }
}
