package unnamed;

/** Stands for kotlin.text.CharsKt (build B): checkRadix. */
public final class uu2 {
    private uu2() {
    }

    public static int j(int radix) {
        return kotlin.text.CharsKt.checkRadix(radix);
    }
}
